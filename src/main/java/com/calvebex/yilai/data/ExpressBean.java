package com.calvebex.yilai.data;

/**
 * Logistics of an order (Order/getExpress). The screens read none of its fields.
 */
public class ExpressBean {
}
