/*
 * Lists flash-sale sessions as two-line cells, time over state, and marks the cell at currentPage
 * in red. The adapter remembers the RecyclerView it is attached to so that scrollToPage can move
 * it. A tap does not change the marked cell: the listener receives the session and its position,
 * and the mark moves only when setCurrentPage is called.
 */
package com.ch999.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.ch999.home.model.bean.QiangGouBean;
import java.util.ArrayList;
import java.util.List;

/** The sessions bar of the flash sale; the current page is marked, a tap picks a session. */
public class QiangGouDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnDateClickListener {
        void onDateClick(QiangGouBean bean, int position);
    }

    private final Context context;
    private boolean hasInterval;
    private List<QiangGouBean> dates = new ArrayList<>();
    private OnDateClickListener listener;
    private int currentPage;
    private RecyclerView recyclerView;

    public QiangGouDateAdapter(Context context, boolean hasInterval) {
        this.context = context;
        this.hasInterval = hasInterval;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    public void setHasInterval(boolean hasInterval) {
        this.hasInterval = hasInterval;
    }

    public void setDates(List<QiangGouBean> dates) {
        this.dates = dates == null ? new ArrayList<>() : dates;
        notifyDataSetChanged();
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        notifyDataSetChanged();
    }

    public void scrollToPage(int page) {
        // Does nothing before attachment or for pages outside the list, such as -1 or
        // dates.size().
        if (recyclerView != null && page >= 0 && page < dates.size()) recyclerView.smoothScrollToPosition(page);
    }

    /** Height of the sticky sessions bar. */
    public int getStickyHeight() {
        // 50dp, or 58dp when sessions have an interval; at density 2 that is 100 or 116 px.
        // setHasInterval changes this result but does not rebind any cell.
        return Math.round((hasInterval ? 58 : 50) * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Stores the list view that scrollToPage drives.
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 8, 24, 8);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QiangGouBean bean = dates.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(bean.getTime() + "\n" + bean.getState());
        view.setTextColor(position == currentPage ? Color.parseColor("#F21C1C") : Color.DKGRAY);
        view.setOnClickListener(v -> {
            // The session is captured at bind time, while the position is read when the click
            // happens.
            if (listener != null) listener.onDateClick(bean, holder.getBindingAdapterPosition());
        });
    }
}
