/*
 * Builds the grade 12 chemistry table of contents. It loads the lesson rows stored under
 * "NDHoaHoc", cuts them by fixed index ranges into nine titled groups, and shows them expanded in
 * an ExpandableListView. The screen reuses the geography layout, the shared ExpandableAdapter and
 * the same title-to-lessons map. Group positions therefore resolve to lessons by looking up the
 * title at that position. Tapping a lesson sends its id with the code "HH" to
 * onthidaihoc_ActivityContent, and that activity is started only once the interstitial ad manager
 * reports the ad closed.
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
public class onthidaihoc_HocHoaHoc12 extends AppCompatActivity {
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
        titleArrayList.add("Este-Lipit");
        titleArrayList.add("Cacbohiđrat");
        titleArrayList.add("Polime và vật liệu polime");
        titleArrayList.add("Đại cương về kim loại");
        titleArrayList.add("Kim loại kiềm, kiềm thổ và nhôm");
        titleArrayList.add("Crom- Sắt- Đồng");
        titleArrayList.add("Phân biệt một số chất vô cơ");
        titleArrayList.add("Hoá học và vấn đề phát triển kinh tế, xã hội, môi trường");
        titleArrayList.add("Amin - Aminaxit - Protein");

        // initialize Item arrary list
        LessonRepository lessonRepository = new LessonRepository(getApplicationContext());
        // The ranges below read indices up to 55, so this list must hold at least 56 items or get
        // throws IndexOutOfBoundsException. Indices 0, 5, 6, 12, 13, 17, 18, 25, 26, 34, 35, 44,
        // 48 and 51 fall between the ranges and are not placed in any group.
        ArrayList<LessonItem> itemhoahoc = lessonRepository.queryLessons("NDHoaHoc");
        // Este-Lipit group
        ArrayList<LessonItem> esterlipit = new ArrayList<>();
        // The bounds are inclusive, so the group sizes are 4, 5, 3, 6, 7, 8, 3, 2 and 4, which is
        // 42 lessons in all; changing a range shifts which stored row each child position opens.
        for(int i=1;i<=4;i++) {
            esterlipit.add(itemhoahoc.get(i));
        }
        // Cacbohidrat group
        ArrayList<LessonItem> cacbohidrat = new ArrayList<>();
        for(int i=7;i<=11;i++) {
            cacbohidrat.add(itemhoahoc.get(i));
        }
        // Polime
        ArrayList<LessonItem> polime = new ArrayList<>();
        for(int i=14;i<=16;i++) {
            polime.add(itemhoahoc.get(i));
        }
        // Đại cương về kim loại
        ArrayList<LessonItem> daicuongvekimloai = new ArrayList<>();
        for(int i=19;i<=24;i++) {
            daicuongvekimloai.add(itemhoahoc.get(i));
        }
        // Kim loại kiềm,kiềm thố nhôm
        ArrayList<LessonItem> kimloaikiemkiemthonhom = new ArrayList<>();
        for(int i=27;i<=33;i++) {
            kimloaikiemkiemthonhom.add(itemhoahoc.get(i));
        }
        // Crom -sắt - đồng
        ArrayList<LessonItem> cromsatdong = new ArrayList<>();
        for(int i=36;i<=43;i++) {
            cromsatdong.add(itemhoahoc.get(i));
        }
        // Phân biệt một số chất vô cơ
        ArrayList<LessonItem> phanbietmotsochatvocao = new ArrayList<>();
        for(int i=45;i<=47;i++) {
            phanbietmotsochatvocao.add(itemhoahoc.get(i));
        }
        // Hoá học và vấn đề pt kinh tế,xã hội, môi trường
        ArrayList<LessonItem> hoahocvavande = new ArrayList<>();
        for(int i=49;i<=50;i++) {
            hoahocvavande.add(itemhoahoc.get(i));
        }
        // Amin,amino axit, protein
        ArrayList<LessonItem> amin = new ArrayList<>();
        for(int i=52;i<=55;i++) {
            amin.add(itemhoahoc.get(i));
        }

        // put item and title in HashMap collection
        childrenMap.put(titleArrayList.get(0),esterlipit);
        childrenMap.put(titleArrayList.get(1),cacbohidrat);
        childrenMap.put(titleArrayList.get(2),polime);
        childrenMap.put(titleArrayList.get(3),daicuongvekimloai);
        childrenMap.put(titleArrayList.get(4),kimloaikiemkiemthonhom);
        childrenMap.put(titleArrayList.get(5),cromsatdong);
        childrenMap.put(titleArrayList.get(6),phanbietmotsochatvocao);
        childrenMap.put(titleArrayList.get(7),hoahocvavande);
        childrenMap.put(titleArrayList.get(8),amin);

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
        textView.setText("Sổ Tay Hóa Học Lớp 12");
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
               // Returning false leaves the tap to the list's default handling, so tapping a title
               // still collapses or expands its group.
               return false;
                }
           });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {

                Intent intent = new Intent(getApplicationContext(),onthidaihoc_ActivityContent.class);
                // For example, group 5, child 2 resolves to cromsatdong.get(2), which is
                // itemhoahoc index 38. Its id is turned into a string and then loaded as
                // HoaHoc/<id>.html by the content screen. requireNonNull throws if the title has
                // no map entry.
                intent.putExtra("idfile",""+Objects.requireNonNull(childrenMap.get(titleArrayList.get(groupPosition)))
                        .get(childPosition).getId());
                intent.putExtra("code","HH");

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
