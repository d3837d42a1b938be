/*
 * Opens VipFaXianHuoDongActivity for one grid entry and passes it the five strings captured at
 * construction as intent extras.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class ActivityItemClickListener implements View.OnClickListener {

    final FaxianActivityAdapter adapter;
    private final String name;
    private final String url;
    private final String shareUrl;
    private final String shareTitle;
    private final String shareContent;

    ActivityItemClickListener(FaxianActivityAdapter adapter, String name, String url, String shareUrl, String shareTitle, String shareContent) {
        this.adapter = adapter;
        this.name = name;
        this.url = url;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
    }

    @Override
    public void onClick(View v) {
        // The fragment's host activity is the context, so the fragment must still be attached when
        // the button is clicked, since getActivity returns null otherwise.
        Intent intent = new Intent(adapter.fragment.getActivity(), VipFaXianHuoDongActivity.class);
        // These keys must match what the receiving activity reads. Values from the adapter come
        // from optString, so a missing field arrives as an empty string.
        intent.putExtra("activity_name", name);
        intent.putExtra("activity_url", url);
        intent.putExtra("activity_share_url", shareUrl);
        intent.putExtra("activity_share_title", shareTitle);
        intent.putExtra("activity_share_content", shareContent);
        adapter.fragment.startActivity(intent);
    }
}
