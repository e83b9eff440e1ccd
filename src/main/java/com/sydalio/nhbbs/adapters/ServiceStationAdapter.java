/*
 * Feeds a RecyclerView of service sites, each shown as province plus city with a check icon and a
 * delete icon. Tapping a row flips the site's own check flag and keeps checkedSites, a running
 * list of checked sites, in step. The constructor, setSites and appendSite also fill that list
 * from the check flags. A tap on the delete icon passes through DeleteClickListener and
 * ConfirmDeleteListener to deleteSite, which removes the row only after the server returns
 * success, then notifies DeleteListener if the list became empty.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.ServiceSiteList;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class ServiceStationAdapter extends RecyclerView.Adapter<ServiceStationAdapter.ContentHolder> {

    private List<ServiceSiteList> sites;
    /**
     * Package-visible so DeleteClickListener can build its dialog with this context.
     */
    Context context;

    /**
     * May stay null; deleteSite checks it before calling.
     */
    DeleteListener deleteListener;

    /**
     * Holds the same objects as sites, so removal matches by equals against those instances.
     */
    private List<ServiceSiteList> checkedSites;

    /**
     * sites may be null here. The scan below is skipped in that case, and the list counts as empty
     * until sites are set or appended.
     */
    public ServiceStationAdapter(final Context context, List<ServiceSiteList> sites) {
        this.sites = sites;
        this.context = context;
        checkedSites = new ArrayList<>();
        // Collect the sites that are already checked
        if (sites != null && sites.size() > 0){
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i).isCheck()){
                    checkedSites.add(sites.get(i));
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return sites == null ? 0 : sites.size();
    }

    /**
     * Returns the live list, not a copy. setSites clears it and then swaps in a new list, so a
     * reference taken earlier ends up empty and stops updating.
     */
    public List<ServiceSiteList> getCheckedSites() {
        return checkedSites;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_station, parent, false);
        return new ContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, final int position) {
        // The row text is province followed directly by city with no separator.
        final ServiceSiteList site = sites.get(position);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(site.getProvince()).append(site.getCity());

        holder.tvDetail.setText(stringBuilder.toString());
        // Color and radio icon always change together. The click handler below repeats the same
        // two pairs, so both places must change in step.
        if (site.isCheck()) {
            holder.tvDetail.setTextColor(context.getResources().getColor(R.color.text_color_1));
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.icon_radio1_s)
                    .into(holder.ivCheck);
        } else {
            holder.tvDetail.setTextColor(context.getResources().getColor(R.color.main_tone_4));
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.icon_radio1_n)
                    .into(holder.ivCheck);
        }

        // A new listener on each bind captures the site and the position it had at that bind.
        holder.ivManagement.setOnClickListener(new DeleteClickListener(this, site, position));

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle changes the bean itself, so the flag survives rebinding, and the
                // constructor and setSites read it to rebuild checkedSites. The views here are
                // updated directly, without a notify call.
                if (site.isCheck()) {
                    site.setCheck(false);
                    holder.tvDetail.setTextColor(context.getResources().getColor(R.color.main_tone_4));
                    Glide.with(context.getApplicationContext())
                            .load(R.drawable.icon_radio1_n)
                            .into(holder.ivCheck);
                    checkedSites.remove(site);
                } else {
                    site.setCheck(true);
                    holder.tvDetail.setTextColor(context.getResources().getColor(R.color.text_color_1));
                    Glide.with(context.getApplicationContext())
                            .load(R.drawable.icon_radio1_s)
                            .into(holder.ivCheck);
                    checkedSites.add(site);
                }

            }
        });

    }


    /**
     * Unlike appendSite, this does not add an already-checked site to checkedSites.
     */
    public void addSite(final ServiceSiteList site) {
        if (sites == null) {
            sites = new ArrayList<>();
        }
        sites.add(site);
        notifyDataSetChanged();
    }

    /**
     * A null argument becomes an empty list. checkedSites is rebuilt from the new list's flags, so
     * sites flagged true, false, true give a checkedSites of the first and third.
     */
    public void setSites(List<ServiceSiteList> sites) {
        if (sites == null) {
            this.sites = new ArrayList<>();
        } else {
            this.sites = sites;
        }
        checkedSites.clear();
        checkedSites = new ArrayList<>();
        if (this.sites != null && this.sites.size() > 0){
            for (int i = 0; i < this.sites.size(); i++) {
                if (this.sites.get(i).isCheck()){
                    checkedSites.add(this.sites.get(i));
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Sends the delete request with the stored token, the logged-in user's id and the site's id.
     * The outcome is handled only in the callbacks below.
     */
    final void deleteSite(final ServiceSiteList site, final int position, final boolean isLast, final ImageView imageView) {
        retrofit2.Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, context)
                .deleteServiceSite(AppPrefs.getAppToken(context), AppPrefs.getLogin(context).getId(), site.getId());
        APIHttpClient<baseModel> client = new APIHttpClient<>(context, call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel baseModel = (com.sydalio.nhbbs.beans.baseModel) response;
                // On success the row is removed by matching the site and dropped from checkedSites,
                // and the whole list is redrawn.
                if (baseModel.getStatus() == 1) {
                    com.sydalio.nhbbs.utils.ToastUtils.showLong(context, "删除成功");
                    // Removes by object match, not by position, so shifts in earlier rows don't
                    // pick the wrong row.
                    sites.remove(site);
                    checkedSites.remove(site);
                    notifyDataSetChanged();

                    // onAllDeleted fires when this delete emptied the list.
                    if (sites.isEmpty()){
                        if (deleteListener != null){
                            deleteListener.onAllDeleted();
                        }
                    }
                } else if (baseModel.getStatus() == 0){
                    // A zero status shows the server message and re-enables the icon so the user
                    // can try again. Any status other than 1 or 0 leaves everything unchanged.
                    imageView.setEnabled(true);
                    com.sydalio.nhbbs.utils.ToastUtils.showLong(context, "" + baseModel.getMsg());
                }

            }

            @Override
            public void onFailure(ResultError error, int StatusCode) {
                super.onFailure(error, StatusCode);
                // After a failed request the row stays and the icon is usable again.
                imageView.setEnabled(true);
            }
        });
    }


    /**
     * Empties the backing list in place, which also empties a list the caller passed in.
     * checkedSites is not touched.
     */
    public void clearSites() {
        sites.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends every given site without updating checkedSites; list must be non-null.
     */
    public void addSites(List<ServiceSiteList> list) {
        if (sites == null) {
            sites = new ArrayList<>();
        }
        sites.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Creates the backing list on first use, and records the site in checkedSites if it is already
     * checked.
     */
    public void appendSite(ServiceSiteList list) {
        if (sites == null) {
            sites = new ArrayList<>();
        }
        sites.add(list);
        if (list.isCheck()){
            checkedSites.add(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Does nothing while sites is null. pos must be from 0 to size-1 or remove throws, and
     * checkedSites is not updated for either item.
     */
    public void replaceSite(int pos, ServiceSiteList item) {
        if (sites != null) {
            sites.remove(pos);
            sites.add(pos, item);
            notifyDataSetChanged();
        }
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_management)
        ImageView ivManagement;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * deleteSite calls onAllDeleted once a successful delete leaves no sites.
     */
    public interface DeleteListener {

        void onSiteRemoved(ServiceSiteList site, int position);

        void onAllDeleted();
    }
}
