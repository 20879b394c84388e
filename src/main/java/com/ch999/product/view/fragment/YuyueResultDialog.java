/*
 * Centered result dialog with a title, a message and zero, one or two buttons, chosen by which
 * button labels are non-empty. The texts travel in the arguments bundle built by newInstance,
 * while button callbacks are plain fields set through Builder.build or the setters. onViewCreated
 * reads the arguments, binds the views and fills them, in that order, and onStart sizes the window
 * to 80% of the screen width. A button without a callback just dismisses the dialog; when a
 * callback is present, closing the dialog is left to that callback.
 */
package com.ch999.product.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ch999.product.R;
import com.scorpio.mylib.Tools.StringUtils;

public class YuyueResultDialog extends DialogFragment{
    /**
     * Argument keys shared by newInstance and readArguments.
     */
    private static final String KEY_POSITIVE = "positive";
    private static final String KEY_NEGATIVE = "negative";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_TITLE = "title";

    private String title;
    private String content;
    private String positive;
    private String negative;
    /**
     * Not stored in the arguments; a null listener means the matching button only dismisses.
     */
    private Builder.Callback positiveListener;
    private Builder.Callback negativeListener;

    private TextView titleView;
    private TextView contentView;
    private View rootView;

    private void bindViews(){
        titleView = rootView.findViewById(R.id.tv_yuyue_result_title);
        contentView = rootView.findViewById(R.id.tv_yuyue_result_content);
    }

    private void readArguments(){
        // Requires the arguments set by newInstance; the listeners are not kept in arguments and
        // are lost if the dialog is re-created, so a button then only closes the dialog.
        title = getArguments().getString(KEY_TITLE);
        content = getArguments().getString(KEY_CONTENT);
        positive = getArguments().getString(KEY_POSITIVE);
        negative = getArguments().getString(KEY_NEGATIVE);
    }

    /**
     * A present callback receives this dialog and decides whether to close it; the dialog does not
     * close itself in that case.
     */
    private void onButton(Builder.Callback listener){
        if (listener != null) listener.onClick(this); else dismiss();
    }

    private void bindData(){
        titleView.setText(title);
        contentView.setText(content);

        // Four layouts: two labels use the two-button row, and a lone label uses its own single
        // button. With no labels every button is hidden, so the dialog can then only be closed by
        // cancelling it, for example by touching outside.
        if (!StringUtils.isEmpty(negative) && ! StringUtils.isEmpty(positive)){
            rootView.findViewById(R.id.ll_both).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.btn_single_negative).setVisibility(View.GONE);
            rootView.findViewById(R.id.btn_single_positive).setVisibility(View.GONE);
            ((TextView)rootView.findViewById(R.id.btn_yuyue_negative)).setText(negative);
            ((TextView)rootView.findViewById(R.id.btn_yuyue_positive)).setText(positive);
            rootView.findViewById(R.id.btn_yuyue_negative).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A label without its callback (a re-created dialog) closes the dialog.
                    onButton(negativeListener);
                }
            });
            rootView.findViewById(R.id.btn_yuyue_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButton(positiveListener);
                }
            });
        }else if (!StringUtils.isEmpty(negative) && StringUtils.isEmpty(positive)){
            rootView.findViewById(R.id.ll_both).setVisibility(View.GONE);
            rootView.findViewById(R.id.btn_single_negative).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.btn_single_positive).setVisibility(View.GONE);
            ((TextView)rootView.findViewById(R.id.btn_single_negative)).setText(negative);
            rootView.findViewById(R.id.btn_single_negative).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButton(negativeListener);
                }
            });
        }else if (StringUtils.isEmpty(negative) && !StringUtils.isEmpty(positive)){
            rootView.findViewById(R.id.ll_both).setVisibility(View.GONE);
            rootView.findViewById(R.id.btn_single_negative).setVisibility(View.GONE);
            rootView.findViewById(R.id.btn_single_positive).setVisibility(View.VISIBLE);
            ((TextView)rootView.findViewById(R.id.btn_single_positive)).setText(positive);
            rootView.findViewById(R.id.btn_single_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButton(positiveListener);
                }
            });
        }else {
            rootView.findViewById(R.id.ll_both).setVisibility(View.GONE);
            rootView.findViewById(R.id.btn_single_negative).setVisibility(View.GONE);
            rootView.findViewById(R.id.btn_single_positive).setVisibility(View.GONE);
        }
    }

    /**
     * Strings go into the arguments so they survive the fragment being re-created.
     */
    public static YuyueResultDialog newInstance(String title, String content, String positive, String negative){
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE,title);
        bundle.putString(KEY_CONTENT,content);
        bundle.putString(KEY_POSITIVE,positive);
        bundle.putString(KEY_NEGATIVE,negative);
        YuyueResultDialog instance = new YuyueResultDialog();
        instance.setArguments(bundle);
        return instance;
    }

    public void setNegativeListener(Builder.Callback listener){
        this.negativeListener = listener;
    }

    public void setPositiveListener(Builder.Callback listener){
        this.positiveListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_yuyue_result,container,false);
        // Uses getDialog, so this fragment must be shown as a dialog; the title bar is removed and
        // the default window background behind the layout is replaced by a transparent one.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        if (getDialog().getWindow() != null){
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Recomputed on every start: a 1080 px wide display gives an 864 px wide window, with
            // the height wrapping the content.
            dialog.getWindow().setLayout((int)(metrics.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters, because bindData needs both the read arguments and the bound views.
        readArguments();
        bindViews();
        bindData();
    }

    /**
     * Collects texts and callbacks and hands them to newInstance and the listener setters;
     * setNegative and setPositive always store a label together with its callback.
     */
    public static class Builder{
        private String title;
        private String content;
        private String positive;
        private String negative;
        private YuyueResultDialog.Builder.Callback negativeCallback;
        private YuyueResultDialog.Builder.Callback positiveCallback;

        /**
         * Receives the dialog so the handler can dismiss it after acting.
         */
        public interface Callback{
            void onClick(DialogFragment dialog);
        }

        public YuyueResultDialog build(){
            YuyueResultDialog instance = YuyueResultDialog.newInstance(title,content,positive,negative);
            // Null callbacks are skipped, so the dialog's listener stays null and that button only
            // dismisses.
            if (positiveCallback != null){
                instance.setPositiveListener(positiveCallback);
            }
            if (negativeCallback != null){
                instance.setNegativeListener(negativeCallback);
            }
            return instance;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content){
            this.content = content;
            return this;
        }

        public YuyueResultDialog.Builder setNegative(@NonNull String negative,@NonNull YuyueResultDialog.Builder.Callback callback){
            this.negative = negative;
            this.negativeCallback = callback;
            return this;
        }

        public YuyueResultDialog.Builder setPositive(@NonNull String positive,@NonNull YuyueResultDialog.Builder.Callback callback){
            this.positive = positive;
            this.positiveCallback = callback;
            return this;
        }

    }
}
