/*
 * Builds the grade 12 geography table of contents. It loads the lesson rows stored under
 * "NDDiaLy", splits them by fixed index ranges into four titled groups, and shows them in an
 * ExpandableListView with every group expanded. The title list and childrenMap share their keys,
 * because the adapter and the click handler both find a group's lessons by looking up its title in
 * the map. Tapping a lesson builds an intent for onthidaihoc_ActivityContent with the lesson id
 * and the code "DL". That intent is started only after the interstitial ad manager reports the ad
 * closed.
 */
package com.IxriNix.SoTayOnTap12.MyActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.IxriNix.SoTayOnTap12.R;
import com.IxriNix.SoTayOnTap12.adapter.ExpandableAdapter;
import com.IxriNix.SoTayOnTap12.ads.InterstitialAdManager;
import com.IxriNix.SoTayOnTap12.model.LessonItem;
import com.IxriNix.SoTayOnTap12.database.LessonRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

@SuppressLint("Registered")
public class onthidaihoc_HocDiaLy12 extends AppCompatActivity {
    ExpandableListView expandableListView;
    ExpandableAdapter adapter;
    TextView textView;
    /**
     * Group titles in display order; index i in this list is group position i in the expandable
     * list.
     */
    ArrayList<String> titleArrayList = new ArrayList<>();
    /**
     * Maps each title to its lessons; titles must stay distinct, since a repeated title would
     * replace the earlier group's list.
     */
    HashMap<String, ArrayList<LessonItem>> childrenMap = new HashMap<>();

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onthidaihoc_activity_hoc_dia_ly12);
        // initialize title array list
        titleArrayList.add("Địa lí tự nhiên");
        titleArrayList.add("Địa lí dân cư");
        titleArrayList.add("Chuyển dịch cơ cấu kinh tế và địa lí kinh tế ngành");
        titleArrayList.add("Địa lí các vùng kinh tế và các vấn đề khác");
        // initialize Item arrary list
        LessonRepository lessonRepository = new LessonRepository(getApplicationContext());
        // The ranges below read indices up to 36, so this list must hold at least 37 items or get
        // throws IndexOutOfBoundsException; indices 0, 9, 14 and 26 fall between the ranges and go
        // into no group.
        ArrayList<LessonItem> itemdialy = lessonRepository.queryLessons("NDDiaLy");
        ArrayList<LessonItem> tudialy = new ArrayList<>();
        // The bounds are inclusive: 1..8 gives 8 lessons, 10..13 gives 4, 15..25 gives 11 and
        // 27..36 gives 10.
        for(int i=1;i<=8;i++) {
            tudialy.add(itemdialy.get(i));
        }
        ArrayList<LessonItem> diadancu = new ArrayList<>();

        for(int i=10;i<=13;i++)
        {
            diadancu.add(itemdialy.get(i));
        }

        ArrayList<LessonItem> diakinhtenganh = new ArrayList<>();
        for(int i=15;i<=25;i++)
        {
            diakinhtenganh.add(itemdialy.get(i));
        }
        ArrayList<LessonItem> diakhac = new ArrayList<>();
        for(int i=27;i<=36;i++)
        {
            diakhac.add(itemdialy.get(i));
        }
        // put item and title in HashMap collection
        childrenMap.put(titleArrayList.get(0),tudialy);
        childrenMap.put(titleArrayList.get(1),diadancu);
        childrenMap.put(titleArrayList.get(2),diakinhtenganh);
        childrenMap.put(titleArrayList.get(3),diakhac);
        // initialize expandable list view , text view and expandable adapter
        expandableListView = findViewById(R.id.expandableview);
        textView = findViewById(R.id.textView);
        adapter = new ExpandableAdapter(getApplicationContext(), titleArrayList, childrenMap);
        // set adapter on expandable list view
        expandableListView.setAdapter(adapter);
        textView.setText("Sổ Tay Địa Lý Lớp 12");
        // expand all group of expandable listView
        for (int i = 0; i < titleArrayList.size(); i++) {
            expandableListView.expandGroup(i);
        }

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the tap to the list's default handling, so tapping a
                // title still collapses or expands its group.
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)

            {
                Intent intent = new Intent(getApplicationContext(),onthidaihoc_ActivityContent.class);
                // The position is mapped back through the title, then the map. For example, group
                // 1, child 0 gives diadancu.get(0), which is itemdialy index 10. The id is turned
                // into a string by joining it to an empty string, and requireNonNull throws if a
                // title has no entry in the map.
                intent.putExtra("idfile",""+Objects.requireNonNull(childrenMap.get(titleArrayList.get(groupPosition)))
                        .get(childPosition).getId());
                intent.putExtra("code","DL");

                // startActivity is called only from the ad-closed callback, so the content screen
                // opens only when the ad manager calls onAdClosed; returning true marks the child
                // tap as handled.
                InterstitialAdManager.getInstance().showAd(new InterstitialAdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(intent);
                    }
                });
                return true;
            }
        });

    }

}
