/*
 * Binds a JSON array of goods to list rows, one object per position, using the row layout that
 * onCreateViewHolder inflates. setData swaps the whole array and redraws every row, and
 * getItemCount follows the array's length. Each bind fills the texts through formatted string
 * resources. It hands the picture address and PIC_WIDTH to ImageUrl.normalizeUrl, and Glide loads
 * the result into the row's image.
 */
package com.dravevia.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.util.picload.ImageUrl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表：图片、标题、价格、原价、销量
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {
    /**
     * Width passed with every picture address to ImageUrl.normalizeUrl.
     */
    private static final int PIC_WIDTH = 300;
    private final Context context;
    private JSONArray goods = new JSONArray();

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    public void setData(JSONArray goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        // Rows are reused, so every field is set again on each bind. A missing or non-numeric
        // sales value shows as 0 through optInt.
        JSONObject item = goods.optJSONObject(position);
        holder.title.setText(item.optString("title"));
        holder.price.setText(context.getString(R.string.goods_price, item.optString("price")));
        holder.originalPrice.setText(context.getString(R.string.goods_original_price, item.optString("original_price")));
        holder.sales.setText(context.getString(R.string.goods_sales, item.optInt("sales")));
        Glide.with(context).load(ImageUrl.normalizeUrl(item.optString("pic"), PIC_WIDTH)).into(holder.pic);
    }

    @Override
    public int getItemCount() {
        return goods.length();
    }

    /**
     * Looks up the row's views once, when the row is created, so binds don't search the view tree
     * again.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title, price, originalPrice, sales;

        GoodsHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.image_goods_pic);
            title = itemView.findViewById(R.id.tv_goods_title);
            price = itemView.findViewById(R.id.tv_goods_price);
            originalPrice = itemView.findViewById(R.id.tv_goods_original_price);
            sales = itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
