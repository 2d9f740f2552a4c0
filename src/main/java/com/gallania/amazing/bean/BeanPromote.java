package com.gallania.amazing.bean;

/**
 * Reply of the promote list request; nothing reads its content.
 */
public class BeanPromote {
}
