/*
 * Turns the rows that DatabaseController returns for one list type into list items, each showing
 * its "title" text with a bullet drawable on the left. The constructor fetches the list once, and
 * the count, the item lookup and the view building all read that same list by position.
 */
package org.selronor.balasaheb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This is for populating a list view.
 */
public class CustomListViewAdapter extends BaseAdapter {

	// data members
	ArrayList<HashMap<String, String>> dbList = null;
	Context context = null;

	// public constructor.
	public CustomListViewAdapter(Context context, int listType) {
		this.context = context;
		this.dbList = DatabaseController.getInstance(context).getDBList(
				listType);

	}

	@Override
	public int getCount() {
		return dbList.size();
	}

	@Override
	public Object getItem(int itemPosition) {
		return dbList.get(itemPosition).get("title");
	}

	@Override
	public long getItemId(int itemPosition) {
		// Every row reports id 0, so click handlers must rely on the position argument instead.
		return 0;
	}

	/**
	 * Ignores convertView and inflates a new row view on every call.
	 */
	@Override
	public View getView(int itemPosition, View convertView, ViewGroup parent) {
		// get the layout inflater service.
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// inflate the view.
		View itemView = mInflater.inflate(R.layout.customlistviewitem,
				parent, false);
		TextView textView = (TextView) itemView.findViewById(R.id.title);
		textView.setText(dbList.get(itemPosition).get("title"));
		textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bullet, 0,
				0, 0);
		// The row view's id is set to its list position.
		itemView.setId(itemPosition);
		return itemView;
	}

}
