// Stand-in for the scrolling chart fork's scroll listener (MPAndroidChart, not served).
package com.github.mikephil.charting.listener;

public interface ChartScrollListener {
    void onScrolledToStart();

    void onScrolledToEnd();

    void onMoveBackward();

    void onMoveForward();
}
