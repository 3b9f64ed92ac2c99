package com.cyrozo.loopers.widget.SwipeRfreshLoadListview.swipe.interfaces;

/**
 * Represents a swipe adapter. All adapter should implement this interface.
 */

public interface SwipeAdapterInterface {

    /**
     * Returns the resource id of the swipe layout at this position.
     */
    int getSwipeLayoutResourceId(int position);

}
