/*
 * Feeds a list of menu sections to an AdapterView, one row per Section with its name, an icon and
 * a divider. Tapping a row opens ItemListActivity for that section's id and name. A null entry in
 * the list becomes a row that opens WebViewActivity on the website link instead.
 */
package com.dalmenix.ashanak.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.Section;
import com.dalmenix.ashanak.ui.activities.BaseActivity;
import com.dalmenix.ashanak.ui.activities.ItemListActivity;
import com.dalmenix.ashanak.ui.activities.WebViewActivity;
import com.dalmenix.ashanak.utils.Validator;

import java.util.ArrayList;

public class MenusAdapter extends BaseAdapter {

    private BaseActivity context;
    private ArrayList<Section> list;

    public MenusAdapter(BaseActivity context, ArrayList<Section> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Since getCount equals the list size, positions asked for stay in range, so a null result
        // here comes from a null element.
        if (list.size() > position) {
            return list.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Section ids must be numeric text, as they are parsed into the row id.
        return list == null ? 0 : Long.parseLong(list.get(position).getSectionId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are reused when offered, so every view below is set on each call, including the
        // divider and the click listener.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_menus, parent, false);
        }
        final Section item = (Section) getItem(position);

        TextView tvTitle = convertView.findViewById(R.id.tvTitle);
        ImageView ivItem = convertView.findViewById(R.id.ivItem);
        View divider = convertView.findViewById(R.id.divider);

        if (item != null) {
            tvTitle.setText(item.getSectionName());
            // Without a photo, the icon is chosen by section id: "1" gives the door icon, "2" the
            // gate icon, and anything else, including a null id, the railing icon. With a photo,
            // the railing icon is passed along to BaseActivity.loadImage.
            if (Validator.isEmptyString(item.getPhoto())) {
                switch (item.getSectionId() == null ? "" : item.getSectionId()) {
                    case "1":
                        ivItem.setImageResource(R.drawable.icon_door);
                        break;
                    case "2":
                        ivItem.setImageResource(R.drawable.icon_gate);
                        break;
                    case "3":
                        ivItem.setImageResource(R.drawable.icon_railing);
                        break;
                    default:
                        ivItem.setImageResource(R.drawable.icon_railing);
                        break;
                }
            } else {
                BaseActivity.loadImage(context, ivItem, item.getPhoto(), R.drawable.icon_railing);
            }
        } else {
            // A position without a section is the link to the website
            tvTitle.setText(context.getResources().getString(R.string.app_name) + " " + context.getResources().getString(R.string.web));
        }

        // The last row hides its divider but keeps its space, since INVISIBLE does not collapse
        // the view. For example, with 4 sections only position 3 hides it.
        if (position == list.size() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        convertView.setOnClickListener(v -> {
            if (item == null) {
                context.startActivity(WebViewActivity.newIntent(context, "http://en.vendor.example/", ""));
            } else {
                context.startActivity(ItemListActivity.newIntent(context, item.getSectionId(), item.getSectionName()));
            }
        });
        return convertView;
    }
}
