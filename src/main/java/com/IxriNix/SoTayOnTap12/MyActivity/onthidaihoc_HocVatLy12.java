/*
 * Shows the grade-12 physics notebook as an expandable list. Seven fixed chapter titles are loaded
 * first, then lessons from the "NDVatLy" table are split by row index into those chapters, and
 * every group starts expanded. groupTitles and childrenMap are shared with ExpandableAdapter,
 * which reads them by position, so loadGroupTitles must run before loadChildren. Tapping a lesson
 * opens the content screen with the lesson's id and the "VL" code, but only after the interstitial
 * manager calls back.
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
import com.IxriNix.SoTayOnTap12.database.LessonRepository;
import com.IxriNix.SoTayOnTap12.model.LessonItem;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("Registered")
public class onthidaihoc_HocVatLy12 extends AppCompatActivity {
    TextView titleTextView;
    //khai báo list item
    ExpandableListView expandableListView;
    ExpandableAdapter adapter;
    /**
     * The order here fixes each group's position, which is used both to pick the map key below and
     * by the adapter.
     */
    ArrayList<String> groupTitles = new ArrayList<>();
    HashMap<String, ArrayList<LessonItem>> childrenMap = new HashMap<>();

    private void loadGroupTitles() {
        groupTitles.add("Dao động điều hoà");
        groupTitles.add("Sóng cơ và sóng âm");
        groupTitles.add("Dao động và sóng điện từ");
        groupTitles.add("Dòng điện xoay chiều");
        groupTitles.add("Sóng ánh sáng");
        groupTitles.add("Lượng tử ánh sáng");
        groupTitles.add("Hạt nhân nguyên tử");
    }

    /**
     * Each chapter takes a contiguous run of row indexes, and rows 0, 8, 14, 18, 29, 36 and 41 go
     * into no group. The query must return at least 46 rows, or get throws
     * IndexOutOfBoundsException. For example, the fourth chapter takes indexes 19 to 28, which is
     * ten lessons.
     */
    private void loadChildren() {
        LessonRepository lessonRepository = new LessonRepository(getApplicationContext());
        ArrayList<LessonItem> allLessons = lessonRepository.queryLessons("NDVatLy");

        // Tách riêng các bài học theo từng nhóm cụ thể
        ArrayList<LessonItem> lessonsGroup1 = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            lessonsGroup1.add(allLessons.get(i));
        }

        ArrayList<LessonItem> lessonsGroup2 = new ArrayList<>();
        for (int i = 9; i <= 13; i++) {
            lessonsGroup2.add(allLessons.get(i));
        }

        ArrayList<LessonItem> lessonsGroup3 = new ArrayList<>();
        for (int i = 15; i <= 17; i++) {
            lessonsGroup3.add(allLessons.get(i));
        }

        ArrayList<LessonItem> lessonsGroup4 = new ArrayList<>();
        for (int i = 19; i <= 28; i++) {
            lessonsGroup4.add(allLessons.get(i));
        }
        ArrayList<LessonItem> lessonsGroup5 = new ArrayList<>();
        for (int i = 30; i <= 35; i++) {
            lessonsGroup5.add(allLessons.get(i));
        }
        ArrayList<LessonItem> lessonsGroup6 = new ArrayList<>();
        for (int i = 37; i <= 40; i++) {
            lessonsGroup6.add(allLessons.get(i));
        }
        ArrayList<LessonItem> lessonsGroup7 = new ArrayList<>();
        for (int i = 42; i <= 45; i++) {
            lessonsGroup7.add(allLessons.get(i));
        }

        // Thêm các bài học vào từng nhóm trong childrenMap
        childrenMap.put(groupTitles.get(0), lessonsGroup1);
        childrenMap.put(groupTitles.get(1), lessonsGroup2);
        childrenMap.put(groupTitles.get(2), lessonsGroup3);
        childrenMap.put(groupTitles.get(3), lessonsGroup4);
        childrenMap.put(groupTitles.get(4), lessonsGroup5);
        childrenMap.put(groupTitles.get(5), lessonsGroup6);
        childrenMap.put(groupTitles.get(6), lessonsGroup7);
    }
    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onthidaihoc_activity_hoc_dia_ly12);

        loadGroupTitles();
        loadChildren();

        titleTextView = findViewById(R.id.textView);
        expandableListView = findViewById(R.id.expandableview);
        // The adapter keeps these same list and map references and reads through them on every
        // redraw.
        adapter = new ExpandableAdapter(getApplicationContext(), groupTitles, childrenMap);
        expandableListView.setAdapter(adapter);
        // Expands every group so all lessons are visible as soon as the screen opens.
        for (int i = 0; i < groupTitles.size(); i++) {
            expandableListView.expandGroup(i);
        }
        titleTextView.setText("Sổ Tay Vật Lý Lớp 12");
        // Returning false leaves the tap to the list, so groups still collapse and expand
        // normally.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                final Intent intent =new Intent(getApplicationContext(),onthidaihoc_ActivityContent.class);
                // Concatenating with "" sends the numeric id as a String extra.
                intent.putExtra("idfile",""+childrenMap.get(groupTitles.get(groupPosition)).get(childPosition).getId());
                intent.putExtra("code","VL");
                // startActivity sits in the callback, so it runs either after the ad is closed or
                // at once when showAd skips the ad.
                InterstitialAdManager.getInstance().showAd(new InterstitialAdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(intent);
                    }
                });
                // Returning true marks the child click as handled.
                return true;
            }
        });

    }


}
