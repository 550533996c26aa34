package com.welraro.lagubola;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row per title: the icon imgid[position], the title and its subtitle. The row count is the
 * number of titles.
 */
public class CustomListAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final String[] itemname;
	private final Integer[] imgid;
	private final String[] itemsubtitle;

	public CustomListAdapter(Activity context, String[] itemname, Integer[] imgid, String[] itemsubtitle) {
		super(context, R.layout.mylist, itemname);
		this.context = context;
		this.itemname = itemname;
		this.imgid = imgid;
		this.itemsubtitle = itemsubtitle;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A row that the list hands back is filled again rather than inflated anew.
		View rowView = view != null ? view : context.getLayoutInflater().inflate(R.layout.mylist, parent, false);

		TextView txtTitle = rowView.findViewById(R.id.item);
		ImageView imageView = rowView.findViewById(R.id.icon);
		TextView extratxt = rowView.findViewById(R.id.textView1);

		txtTitle.setText(itemname[position]);
		imageView.setImageResource(imgid[position]);
		extratxt.setText(itemsubtitle[position]);
		return rowView;
	}
}
