/*
 * Builds a focusable PopupWindow from a layout resource through the fluent Build object. Build
 * only records the context, layout id, size, background colour and an optional callback. build()
 * hands the Build to the private constructor, which inflates the layout, applies the settings and
 * then calls the callback once with the inflated root. This lets the caller find and wire the
 * child views before the popup is shown.
 */
package com.cyvatix.car.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup built from a layout. The caller wires the inflated views in operateChildView, which runs
 * once inside build(). A tap outside the popup or on its bare background closes it.
 */
public class CommonPopupWindow extends PopupWindow {

    public interface PopupWindowViewInterface {
        void operateChildView(View view);
    }

    private CommonPopupWindow(Build build) {
        super(build.context);
        View view = LayoutInflater.from(build.context).inflate(build.layoutId, null);
        setContentView(view);
        setWidth(build.width);
        setHeight(build.height);
        // If setBackground_color is never called, the colour is 0, which is fully transparent.
        setBackgroundDrawable(new ColorDrawable(build.background_color));
        setFocusable(true);
        setOutsideTouchable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs after the root's dismiss listener is set, so the callback can replace that
        // listener.
        if (build.viewInterface != null) {
            build.viewInterface.operateChildView(view);
        }
    }

    public static class Build {
        private Context context;
        private int layoutId;
        private PopupWindowViewInterface viewInterface;
        /**
         * Width and height are 0 when their setters are not called; they take pixel sizes or
         * ViewGroup.LayoutParams constants such as WRAP_CONTENT.
         */
        private int width;
        private int height;
        private int background_color;

        public Build(Context context) {
            this.context = context;
        }

        public Build setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Build setViewInterface(PopupWindowViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        public Build setWidth(int width) {
            this.width = width;
            return this;
        }

        public Build setHeight(int height) {
            this.height = height;
            return this;
        }

        public Build setBackground_color(int background_color) {
            this.background_color = background_color;
            return this;
        }

        public CommonPopupWindow build() {
            return new CommonPopupWindow(this);
        }
    }
}
