/*
 * Feeds a list of nearby people into a RecyclerView as card items. The constructor prepares the
 * Glide options once: a circular avatar with a default picture, and a rounded-corner cover image
 * whose thumbnail is the default picture drawn with the same corners. Each bind loads both images
 * from a base address plus the person's relative path, picks a gender icon and fills the name,
 * distance, signature and level texts. The list is held by reference, so the item count follows
 * any change made to that same list.
 */
package com.symelix.redenvelopes.bizz.chat.neighbour;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.NearbyPeopleResult;
import com.symelix.redenvelopes.utils.RoundedCornersTransform;
import com.symelix.redenvelopes.utils.ScreenUtils;
import com.symelix.redenvelopes.widget.SrcImageView;

import java.util.List;
import java.util.Locale;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    /**
     * Stored as given, not copied; the activity passes this same instance to the card touch
     * callback.
     */
    private List<NearbyPeopleResult.People> list;
    private RequestOptions avatarOpt;
    private RequestOptions titleOpt;
    private RequestBuilder<Drawable> requestBuilder;


    CardAdapter(Context context, List<NearbyPeopleResult.People> list){
        this.list = list;
        avatarOpt = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .circleCrop()
                .error(R.drawable.default_avatar);

        // The corner radius is 12 dp converted to pixels for this screen, with only the first two
        // corner flags switched on.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, ScreenUtils.dp2px(context,12));
        roundedCornersTransform.setNeedCorner(true,true,false,false);
        titleOpt = new RequestOptions()
                .placeholder(R.drawable.morenpic)
                .error(R.drawable.morenpic)
                .transform(roundedCornersTransform);
        // Built once and reused as the thumbnail of every cover load, so the cropped, rounded
        // default picture shows until the real image arrives.
        requestBuilder = Glide.with(context)
                .load(R.drawable.morenpic)
                .apply(new RequestOptions().centerCrop().transform(roundedCornersTransform));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_person, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NearbyPeopleResult.People people = list.get(position);
        Glide.with(holder.cardImg)
                .load("http://files.example/"+people.getBkimgPath())
                .thumbnail(requestBuilder)
                .apply(titleOpt)
                .into(holder.cardImg);

        Glide.with(holder.ivAvatar)
                .load("http://files.example/"+people.getAvatrPath())
                .apply(avatarOpt)
                .into(holder.ivAvatar);
        // Every branch sets a drawable because holders are recycled; without the transparent
        // fallback, a person whose gender is neither 1 nor 2 would keep the previous card's icon.
        if (people.getGender() == 1){
            holder.ivGender.setImageResource(R.mipmap.icon_gender_male);
        }else if (people.getGender() == 2){
            holder.ivGender.setImageResource(R.mipmap.icon_gender_female);
        }else {
            holder.ivGender.setImageDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }
        holder.tvName.setText(people.getNickname());
        // The distance gets three decimals in Locale.CHINA and then the unit suffix, e.g. 1.23456
        // becomes "1.235km".
        holder.tvDistance.setText(String.format("%skm",String.format(Locale.CHINA,"%.3f",people.getDistance())));
        holder.tvSignature.setText(people.getSignature());
        holder.tvLevel.setText(people.getGrade());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the seven card views, which the bind call in the constructor fills before
     * onBindViewHolder reads them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_img)
        SrcImageView cardImg;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.iv_gender)
        ImageView ivGender;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_signature)
        TextView tvSignature;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
