/*
 * Steps a today category page asks of its presenter; the order set-up is a separate step.
 */
package com.dravevia.shoppingguide.presenter.fragment.contract;

public interface TodayCategoryPresenter {
    void setPosition(int position);

    void initList();

    void initOrder();

    void requestGoods(int code);
}
