package com.sydalio.nhbbs.beans;

/**
 * Payload type of ClientService.getOrderInfo. No screen reads its fields, so it declares none; Gson
 * leaves the answer's fields unread.
 */
public class OrderInfo {
}
