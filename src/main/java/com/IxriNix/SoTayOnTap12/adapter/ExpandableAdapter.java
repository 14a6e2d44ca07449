/*
 * Feeds an ExpandableListView from a list of group titles and a map from each title to its
 * lessons. Every child lookup takes the title at the group position and finds that title's list in
 * the map, so every title must have a map entry. The lists passed in are held as references, so
 * later changes by the caller appear on the next redraw.
 */
package com.IxriNix.SoTayOnTap12.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.IxriNix.SoTayOnTap12.R;
import com.IxriNix.SoTayOnTap12.model.LessonItem;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<String> groupTitles;
    private HashMap<String, ArrayList<LessonItem>> childrenMap;

    public ExpandableAdapter(Context context, ArrayList<String> groupTitles, HashMap<String, ArrayList<LessonItem>> childrenMap) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childrenMap = childrenMap;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenMap.get(groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row view is inflated on every call.
        View view = LayoutInflater.from(context).inflate(R.layout.onthidaihoc_layoutchild, parent, false);
        TextView textView = view.findViewById(R.id.tenchild);
        // Only the lesson's name is shown; the activity's click handler reads the id from the same
        // map.
        textView.setText(childrenMap.get(groupTitles.get(groupPosition)).get(childPosition).getName());
        return view;
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenMap.get(groupTitles.get(groupPosition)).size();
    }
    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.onthidaihoc_layoutgroup,parent,false);
        TextView textView = view.findViewById(R.id.tengroup);
        textView.setText(groupTitles.get(groupPosition));
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
