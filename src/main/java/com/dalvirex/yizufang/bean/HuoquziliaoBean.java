package com.dalvirex.yizufang.bean;

/** The member info answer carries the same member fields as the login answer. */
public class HuoquziliaoBean extends LoginBean {
}
