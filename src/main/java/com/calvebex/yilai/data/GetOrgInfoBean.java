package com.calvebex.yilai.data;

/**
 * Organisation entry of the register screen. The caller only holds a list of these and reads no
 * member.
 */
public class GetOrgInfoBean {
}
