package com.gallania.amazing.bean;

/**
 * Detail part of the cash-exchange list; nothing reads its content.
 */
public class ShopInfo {
}
