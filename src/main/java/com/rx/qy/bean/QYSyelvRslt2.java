package com.rx.qy.bean;

/**
 * 人才列表中的企业信息（gongsi），应用不读取其中的字段
 */
public class QYSyelvRslt2 {
}
