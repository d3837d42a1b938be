/*
 * Fills the product grid with every product except the first, reading productArray, productInfo
 * and listCount from VipLicaiFragment after LicaiHandler sets them. Each row maps position p to
 * array index p+1, because index 0 is shown in the fragment's top area. Rows reuse LicaiViewHolder
 * through the view tag. Each row's join button gets a fresh LicaiItemBuyListener that carries that
 * product's lock flag and code.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;

import org.json.JSONObject;

class LicaiAdapter extends BaseAdapter {

    final VipLicaiFragment fragment;

    LicaiAdapter(VipLicaiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {

        // LicaiHandler sets listCount to productArray length minus one, so the extra +1 offset in
        // getView never goes past the last index.
        return this.fragment.listCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 第一个产品显示在顶部，列表从第二个开始
        int location = position + 1;
        LicaiViewHolder holder;
        if (convertView == null) {
            holder = new LicaiViewHolder(this.fragment);
            convertView = View.inflate(this.fragment.getActivity(), R.layout.vip_fragment_licai_item, null);
            holder.productName = (TextView) convertView.findViewById(R.id.product_name_tv);
            holder.yieldRate = (TextView) convertView.findViewById(R.id.yield_tv);
            holder.wealYield = (TextView) convertView.findViewById(R.id.wealYield_tv);
            holder.vipYield = (TextView) convertView.findViewById(R.id.vip_yield_tv);
            holder.joinVip = (TextView) convertView.findViewById(R.id.jion_vip_tv);
            // The divider is hidden only when the mapped index is odd and is the last one. With 4
            // products (indexes 0..3), position 2 maps to 3, which is odd and last, so its divider
            // is hidden; with 5 products the last index is 4, so none is hidden. This check runs
            // only when a row is first inflated.
            if (location % 2 != 0 && location == this.fragment.productArray.length() - 1) {
                holder.divider = (ImageView) convertView.findViewById(R.id.jiangexian_iv);
                holder.divider.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        } else {
            holder = (LicaiViewHolder) convertView.getTag();
        }

        try {
            // JSON errors are caught per row, so a product missing a field shows a partly filled
            // row instead of breaking the grid.
            holder.productName.setText(((JSONObject) this.fragment.productArray.get(location)).getString("product_name"));
            holder.yieldRate.setText(((JSONObject) this.fragment.productArray.get(location)).getString("yield") + "%");
            if ("1".equals(((JSONObject) this.fragment.productArray.get(location)).getString("is_weal"))) {
                holder.wealYield.setVisibility(View.VISIBLE);
                holder.wealYield.setText("+" + ((JSONObject) this.fragment.productArray.get(location)).getString("act_yield") + "%");
            } else {
                holder.wealYield.setVisibility(View.GONE);
            }
            // The VIP bonus comes from the top-level productInfo, not from the product, so every
            // row shows the same figure.
            holder.vipYield.setText("+" + this.fragment.productInfo.getString("vip_yield") + "%VIP额外收益");
            String productCode = ((JSONObject) this.fragment.productArray.get(location)).getString("product_code");
            String isLock = ((JSONObject) this.fragment.productArray.get(location)).getString("isLock");
            // A new listener is made on every bind, so a recycled row always buys the product it
            // currently shows.
            holder.joinVip.setOnClickListener(new LicaiItemBuyListener(this, isLock, productCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

}
