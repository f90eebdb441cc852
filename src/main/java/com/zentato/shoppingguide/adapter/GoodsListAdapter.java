/*
 * Shows goods from JSON objects in a RecyclerView, each row with a picture, title, coupon price,
 * struck-through original price and sales count. setGoods fills or extends the backing list and
 * then refreshes the whole view. onBindViewHolder reads fields by key with defaults, so a missing
 * key gives an empty text or zero rather than an error. Row views are looked up once in
 * GoodsViewHolder and reused.
 */
package com.zentato.shoppingguide.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.util.picload.ImageUrlHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器：图片、标题、券后价、原价、销量
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    private final Context context;
    /**
     * Filled only by setGoods; positions in the RecyclerView are indexes into this list.
     */
    private final List<JSONObject> goods = new ArrayList<>();

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list with data, or appends data to it (a further page).
     */
    public void setGoods(JSONArray data, boolean append) {
        // Page 1 replaces the list; for example, 20 items followed by a page 2 of 20 leaves 40
        // rows.
        if (!append) {
            goods.clear();
        }
        for (int i = 0; i < data.length(); i++) {
            goods.add(data.optJSONObject(i));
        }
        // This is a full refresh, so every visible row is bound again even when rows were only
        // appended.
        notifyDataSetChanged();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        JSONObject item = goods.get(position);
        holder.title.setText(item.optString("title"));
        // Both prices go through the same goods_price string with the server's raw text, so that
        // text decides how a price looks.
        holder.price.setText(context.getString(R.string.goods_price, item.optString("price")));
        holder.originalPrice.setText(context.getString(R.string.goods_price, item.optString("org_price")));
        // ORing the flag keeps any other paint flags, and it does no harm when a recycled row
        // already has the flag.
        holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // optInt gives 0 when "sales" is missing or is not a number.
        holder.sales.setText(context.getString(R.string.goods_sales, item.optInt("sales")));
        // Glide is asked through the application context, so the request is not tied to a page.
        Glide.with(context.getApplicationContext())
                .load(ImageUrlHelper.withHttpScheme(item.optString("pic"), 0))
                .placeholder(R.drawable.shape_placeholder)
                .into(holder.picture);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Holds the row's child views, found once when the row is created, so binding does no view
     * lookups.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView title;
        final TextView price;
        final TextView originalPrice;
        final TextView sales;

        GoodsViewHolder(View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.image_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_goods_original_price);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
