/*
 * Grid adapter that builds one item for each of the first fragment.count entries of the fragment's
 * jsonArray. Each item gets a button labelled with activity_name and an image. Four fixed names
 * get a bundled drawable and a listener that opens their own screen. Every other name gets an
 * ActivityItemClickListener that carries the entry's url and share fields. Views are recycled
 * through a FaxianViewHolder kept in the view tag.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.ixrotec.R;

import org.json.JSONObject;

class FaxianActivityAdapter extends BaseAdapter{

    final VipFaxianFragment fragment;

    FaxianActivityAdapter(VipFaxianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // FaxianFragmentHandler sets count to jsonArray.length() before it creates this adapter,
        // so positions stay inside the array.
        return fragment.count;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, because getView reads fragment.jsonArray directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaxianViewHolder holder;
        // A view is inflated only when no recycled one is passed in. The holder stored in its tag
        // avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new FaxianViewHolder(fragment);
            convertView = View.inflate(fragment.getActivity(), R.layout.vip_fragment_faxian_item,
                    null);
            holder.button = (Button) convertView
                    .findViewById(R.id.huodong_btn);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.huodong_image);
            convertView.setTag(holder);
        } else {
            holder = (FaxianViewHolder) convertView.getTag();
        }
        try {

            // If the entry at this position is not a JSON object, this cast or the call after it
            // throws. The catch then leaves the row showing whatever a recycled view last held.
            final String name = ((JSONObject) fragment.jsonArray.opt(position))
                    .optString("activity_name");
            final String url = ((JSONObject) fragment.jsonArray.opt(position))
                    .optString("activity_url");
            String image = "http://v.finance-app.example"
                    + ((JSONObject) fragment.jsonArray.opt(position)).optString("activity_image");
            final String shareUrl = ((JSONObject) fragment.jsonArray.opt(position))
                    .optString("activity_share_url");
            final String shareTitle = ((JSONObject) fragment.jsonArray.opt(position)).optString(
                    "activity_share_title");
            final String shareContent = ((JSONObject) fragment.jsonArray.opt(position))
                    .optString("activity_share_content");

            holder.button.setText(name);
            // Each of the four fixed names sets its own drawable and opener, which replaces any
            // listener a recycled view still had.
            if ("加收益".equals(name) || "加薪日".equals(name) || "加息券".equals(name) || "幸运轮".equals(name)) {
                if ("加收益".equals(name)) {
                    holder.image.setImageResource(R.drawable.found_icon_01);
                    holder.button.setOnClickListener(new ProfitEntryClickListener(this));
                }
                if ("加薪日".equals(name)) {
                    holder.image.setImageResource(R.drawable.jiaxinri);
                    holder.button.setOnClickListener(new SalaryDayEntryClickListener(this));
                }
                if ("加息券".equals(name)) {
                    holder.image.setImageResource(R.drawable.jiaxiquan);
                    holder.button.setOnClickListener(new InterestCouponEntryClickListener(this));
                }
                if ("幸运轮".equals(name)) {
                    holder.image.setImageResource(R.drawable.xingyunlun);
                    holder.button.setOnClickListener(new LuckyWheelAdapterClickListener(this));
                }
            } else {

                // Every other name opens the shared web screen. Only "奥运夺宝" also sets a drawable,
                // so other entries keep the layout's default image or the image of a recycled
                // view.
                holder.button.setOnClickListener(new ActivityItemClickListener(this, name, url, shareUrl, shareTitle, shareContent));

                if ("奥运夺宝".equals(name)) {
                    holder.image.setImageResource(R.drawable.olympic);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }
}
