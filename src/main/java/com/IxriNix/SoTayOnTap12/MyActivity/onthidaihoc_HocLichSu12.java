/*
 * Builds the grade 12 history table of contents. It loads the lesson rows stored under "NDLichSu",
 * cuts them by fixed index ranges into ten titled period groups, and shows them expanded in an
 * ExpandableListView. The screen reuses the geography layout and the shared ExpandableAdapter, and
 * a title-to-lessons map links each group position to its lessons through the title at that
 * position. Tapping a lesson sends its id with the code "LS" to onthidaihoc_ActivityContent. That
 * activity is started only once the interstitial ad manager reports the ad closed.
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
public class onthidaihoc_HocLichSu12 extends AppCompatActivity {
    ExpandableListView expandableListView;
    ExpandableAdapter adapter;
    TextView textView;
    /**
     * Group titles in display order; the position of a title here is its group position in the
     * list and its key in childrenMap.
     */
    ArrayList<String> titleArrayList= new ArrayList<>();
    /**
     * Maps each title to its lessons; titles must stay distinct, or a later put would replace an
     * earlier group's list.
     */
    HashMap<String,ArrayList<LessonItem>> childrenMap = new HashMap<>();


    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the geography layout; this code needs only the views with the ids textView and
        // expandableview from it.
        setContentView(R.layout.onthidaihoc_activity_hoc_dia_ly12);
        // initialize title array list
        titleArrayList.add("Liên Xô (1945 - 1991), Liên bang Nga (1991 - 2000)");
        titleArrayList.add("Các nước Á, Phi và Mĩ Latinh (1945 - 2000)");
        titleArrayList.add("Mĩ, Tây Âu, Nhật Bản (1945 - 2000)");
        titleArrayList.add("Quan hệ quốc tế (1945 - 2000)");
        titleArrayList.add("Cách mạng khoa học – công nghệ và xu thế toàn cầu hóa");
        titleArrayList.add("Việt Nam từ năm 1919 đến năm 1930");
        titleArrayList.add("Việt Nam từ năm 1930 đến năm 1945");
        titleArrayList.add("Việt Nam từ năm 1945 đến năm 1954");
        titleArrayList.add("Việt Nam từ năm 1954 đến năm 1975");
        titleArrayList.add("Việt Nam từ năm 1975 đến năm 2000");

        // initialize Item arrary list
        LessonRepository lessonRepository = new LessonRepository(getApplicationContext());
        // The ranges below read indices up to 44, so this list must hold at least 45 items or get
        // throws IndexOutOfBoundsException. Indices 0, 3, 8, 13, 17, 20, 24, 29, 35 and 40 fall
        // between the ranges and are not placed in any group.
        ArrayList<LessonItem> itemlichsu = lessonRepository.queryLessons("NDLichSu");
        ArrayList<LessonItem> lexo1 = new ArrayList<>();
        // The bounds are inclusive, so the group sizes are 2, 4, 4, 3, 2, 3, 4, 5, 4 and 4, which
        // is 35 lessons in all; changing a range shifts which stored row each child position
        // opens.
        for(int i=1;i<=2;i++) {
            lexo1.add(itemlichsu.get(i));
        }
        ArrayList<LessonItem> aphi = new ArrayList<>();
        for(int i=4;i<=7;i++) {
            aphi.add(itemlichsu.get(i));
        }
        ArrayList<LessonItem> mitayautbaoban = new ArrayList<>();
        for(int i=9;i<=12;i++) {
            mitayautbaoban.add(itemlichsu.get(i));
        }
        ArrayList<LessonItem> quanhequocte = new ArrayList<>();
        for(int i=14;i<=16;i++) {
            quanhequocte.add(itemlichsu.get(i));
        }
        ArrayList<LessonItem> cmkhcntc = new ArrayList<>();
        for(int i=18;i<=19;i++) {
            cmkhcntc.add(itemlichsu.get(i));
        }
        ArrayList<LessonItem> vnn19191930 = new ArrayList<>();
        for(int i=21;i<=23;i++) {
            vnn19191930.add(itemlichsu.get(i));
        }
        ArrayList<LessonItem> vnn19301945= new ArrayList<>();
        for(int i=25;i<=28;i++) {
            vnn19301945.add(itemlichsu.get(i));
        }
        ArrayList<LessonItem> vnn19451954 = new ArrayList<>();
        for(int i=30;i<=34;i++) {
            vnn19451954.add(itemlichsu.get(i));
        }
        ArrayList<LessonItem> vnn19541975 = new ArrayList<>();
        for(int i=36;i<=39;i++) {
            vnn19541975.add(itemlichsu.get(i));
        }
        ArrayList<LessonItem> vnn19752000 = new ArrayList<>();
        for(int i=41;i<=44;i++) {
            vnn19752000.add(itemlichsu.get(i));
        }

        // put item and title in HashMap collection
        childrenMap.put(titleArrayList.get(0),lexo1);
        childrenMap.put(titleArrayList.get(1),aphi);
        childrenMap.put(titleArrayList.get(2),mitayautbaoban);
        childrenMap.put(titleArrayList.get(3),quanhequocte);
        childrenMap.put(titleArrayList.get(4),cmkhcntc);
        childrenMap.put(titleArrayList.get(5),vnn19191930);
        childrenMap.put(titleArrayList.get(6),vnn19301945);
        childrenMap.put(titleArrayList.get(7),vnn19451954);
        childrenMap.put(titleArrayList.get(8),vnn19541975);
        childrenMap.put(titleArrayList.get(9),vnn19752000);


        // initialize expandable list view , text view and expandable adapter
        textView = findViewById(R.id.textView);
        expandableListView = findViewById(R.id.expandableview);
        adapter = new ExpandableAdapter(getApplicationContext(), titleArrayList, childrenMap);
        // set adapter on expandable list view
        expandableListView.setAdapter(adapter);
        // expand all group of expandable listView
        for (int i = 0; i < titleArrayList.size(); i++) {
            expandableListView.expandGroup(i);
        }
        textView.setText("Sổ Tay Lịch Sử Lớp 12");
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
                // For example, group 7, child 4 resolves to vnn19451954.get(4), which is
                // itemlichsu index 34. Its id is turned into a string and then loaded as
                // LichSu/<id>.html by the content screen. requireNonNull throws if the title has
                // no map entry.
                intent.putExtra("idfile",""+Objects.requireNonNull(childrenMap.get(titleArrayList.get(groupPosition)))
                        .get(childPosition).getId());
                intent.putExtra("code","LS");

                // startActivity is called only from the ad-closed callback, so navigation depends
                // on the ad manager calling onAdClosed; returning true marks the child tap as
                // handled.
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
