/*
 * Callback that passes a tapped order plus a string describing what was clicked.
 */
package com.norvebex.littlecabrider.logistics.interfaces;

import com.norvebex.littlecabrider.logistics.models.OrdersResponseModel;

public interface DeliveriesInterface {

    void deliveryOnClick(OrdersResponseModel ordersResponseModel, String clickInfo);
}
