/*
 * Searches goods by the typed keyword and shows the answer in a two-column grid through
 * GoodsAdapter. onCreate wires the search button to this activity's onClick, which checks the
 * keyword and sends the request. Each answer replaces the whole result list.
 */
package com.dravevia.shoppingguide.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.adapter.GoodsAdapter;
import com.dravevia.shoppingguide.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品搜索：按关键词搜索商品，空的关键词不搜索
 */
public class GoodsSearchActivity extends FragmentActivity implements View.OnClickListener {
    private EditText keywordEdit;
    private TextView noResultText;
    private GoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        keywordEdit = findViewById(R.id.edit_search_keyword);
        noResultText = findViewById(R.id.tv_search_no_result);
        RecyclerView resultList = findViewById(R.id.recycler_search_result);
        resultList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GoodsAdapter(this);
        resultList.setAdapter(adapter);
        findViewById(R.id.btn_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Trimmed first, so a keyword of only spaces counts as empty and sends no request.
        String keyword = keywordEdit.getText().toString().trim();
        if (keyword.isEmpty()) {
            Toast.makeText(this, R.string.search_empty_keyword, Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyword is encoded, so 'red shoes' is sent as red%20shoes. The order is always
        // average.
        HttpUtil.get(this, "/goods?keyword=" + Uri.encode(keyword) + "&order=average", new HttpUtil.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray items = json.optJSONArray("items");
                adapter.setData(items);
                // The no-result text shows for an empty answer and hides again when a later search
                // finds goods.
                noResultText.setVisibility(items.length() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure() {
                // A failure keeps the previous results and only shows a toast.
                Toast.makeText(GoodsSearchActivity.this, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
