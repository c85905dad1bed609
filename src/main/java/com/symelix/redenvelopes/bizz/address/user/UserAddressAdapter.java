/*
 * Displays a list of delivery addresses and turns taps on a row, its edit and delete buttons and
 * its default checkbox into calls on an OnItemClickListener. Each bound row stores its Address as
 * the tag of every clickable view, so one shared click handler can tell which address was tapped.
 * setList, addList, deleteItem and changeDefault change the list and notify the RecyclerView.
 * Status 1 marks the default address.
 */
package com.symelix.redenvelopes.bizz.address.user;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.UserAddressResult;

import java.util.ArrayList;
import java.util.List;

public class UserAddressAdapter extends RecyclerView.Adapter<UserAddressAdapter.ViewHolder> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Starts empty so getItemCount works before setList is called.
     */
    private List<UserAddressResult.Address> list = new ArrayList<>();


    public interface OnItemClickListener {
        void onDeleteClick(UserAddressResult.Address bean);

        void onEditClick(UserAddressResult.Address bean);

        void onItemClick(UserAddressResult.Address bean);

        void onDefaultClick(UserAddressResult.Address bean);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_address, parent, false);
        ViewHolder holder = new ViewHolder(view);

        // The adapter itself is the click listener for every row, so onClick dispatches by view
        // id.
        holder.itemView.setOnClickListener(this);
        holder.btnEdit.setOnClickListener(this);
        holder.btnDelete.setOnClickListener(this);
        // Touches are consumed so the checkbox state only changes through the listener's callback
        holder.cbDefault.setOnTouchListener((v, event) -> {
            // Only ACTION_UP triggers the callback, so one tap reports one default change; the
            // Address is read from the tag set in onBindViewHolder.
            if (mOnItemClickListener != null && MotionEvent.ACTION_UP == event.getAction()) {
                UserAddressResult.Address address = (UserAddressResult.Address) v.getTag();
                mOnItemClickListener.onDefaultClick(address);
            }
            return true;
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserAddressResult.Address bean = list.get(position);

        holder.itemView.setTag(bean);
        holder.btnEdit.setTag(bean);
        holder.btnDelete.setTag(bean);
        holder.cbDefault.setTag(bean);

        // Status 1 shows as checked; any other value shows as unchecked.
        holder.cbDefault.setChecked(bean.getStatus() == 1);
        holder.tvNamePhone.setText(String.format("%s %s", bean.getConsignee(), bean.getMobileNumb()));
        holder.tvCity.setText(bean.getPosition());
        holder.tvAddress.setText(bean.getAddress());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is reset in onBindViewHolder, so it matches the row's current data even after
        // the holder is recycled.
        UserAddressResult.Address addressBean = (UserAddressResult.Address) v.getTag();
        switch (v.getId()) {
            case R.id.btn_delete:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDeleteClick(addressBean);
                }
                break;
            case R.id.btn_edit:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onEditClick(addressBean);
                }
                break;
            // The default branch covers the row's itemView, the only other view that uses this
            // listener.
            default:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(addressBean);
                }
                break;
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setList(List<UserAddressResult.Address> list) {
        // The caller's list is stored by reference, not copied, so later changes to it appear at
        // the next notify.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<UserAddressResult.Address> list) {
        // A null list adds nothing but still refreshes the rows.
        this.list.addAll(list == null ? new ArrayList<>() : list);
        notifyDataSetChanged();
    }

    public void deleteItem(UserAddressResult.Address bean) {
        if (bean == null) {
            return;
        }
        // Both the membership check and the position use Address.equals; the position is read
        // before removal so notifyItemRemoved gets the old index.
        if (!list.contains(bean)) {
            return;
        }
        int position = list.indexOf(bean);
        list.remove(bean);
        notifyItemRemoved(position);
    }

    public void changeDefault(UserAddressResult.Address bean) {
        // Choosing an address that is not the default makes it the only one with status 1: with
        // A=1, B=0 and C=0, changeDefault(B) gives A=0, B=1 and C=0.
        if (bean.getStatus() == 0){
            for (UserAddressResult.Address addressBean : list) {
                addressBean.setStatus(addressBean.equals(bean) ? 1 : 0);
            }
        } else {
            // For an address that is already the default, only that address is passed to
            // inverseStatus; the other addresses stay unchanged.
            bean.inverseStatus();
        }
        // Refreshes every row because any number of statuses may have changed.
        notifyDataSetChanged();
    }



    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_phone)
        TextView tvNamePhone;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.cb_default)
        CheckBox cbDefault;
        @BindView(R.id.btn_edit)
        TextView btnEdit;
        @BindView(R.id.btn_delete)
        TextView btnDelete;


        /**
         * Binding here fills the annotated fields before onCreateViewHolder attaches listeners to
         * them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
