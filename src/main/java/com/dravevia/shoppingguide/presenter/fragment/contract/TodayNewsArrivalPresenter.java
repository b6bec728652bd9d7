/*
 * Steps the newest goods page asks of its presenter; it has no order step.
 */
package com.dravevia.shoppingguide.presenter.fragment.contract;

public interface TodayNewsArrivalPresenter {
    void setPosition(int position);

    void initList();

    void requestGoods(int code);
}
