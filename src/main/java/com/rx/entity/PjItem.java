/*
 * Carries four string lists, a picture count, and three rating groups, each made of a star number
 * and five numbered ints, plus an image string and a title. Every member is a field with a plain
 * getter and setter. Nothing validates values or keeps related fields consistent, so callers must
 * fill them in step. Lists are held by reference and stay null until set.
 */
package com.rx.entity;

import java.util.List;

public class PjItem {
	//   评价分类导航个数
	private List<String> qbpjlvurlim;
	/**
	 * Set separately from qbpjlvurlim and qbpjlv; nothing ties their lengths or order together, so
	 * code that indexes them together must build them to match.
	 */
	private List<String> qbpjlvnum;
	private List<String> qbpjlv;
	/**
	 * pjpicnum is not derived from piclv; setPjpicnum and setPiclv are independent, so the count
	 * and the list size can differ.
	 */
	private List<String> piclv;
	private int pjpicnum;
	//  商品描述
	private int msxfstarnum;
	/**
	 * Each rating group repeats this layout: a star number followed by five ints numbered 1 to 5.
	 */
	private int msxfimdj1;
	private int msxfimdj2;
	private int msxfimdj3;
	private int msxfimdj4;
	private int msxfimdj5;
	//  物流服务
	private int wlfwstarnum;
	/**
	 * Same layout as the group above.
	 */
	private int wlfwimdj1;
	private int wlfwimdj2;
	private int wlfwimdj3;
	private int wlfwimdj4;
	private int wlfwimdj5;
	//  服务态度
	private int fwtdstarnum;
	/**
	 * Third group, same layout; the setters across all three groups accept any int, with no range
	 * check.
	 */
	private int fwtdimdj1;
	private int fwtdimdj2;
	private int fwtdimdj3;
	private int fwtdimdj4;
	private int fwtdimdj5;
	
	/**
	 * Plain strings, null until their setters run.
	 */
	private String image;
	private String title;
	
	/**
	 * Returns the stored list itself, so a caller's edits change this object.
	 */
	public List<String> getQbpjlvurlim() {
		return qbpjlvurlim;
	}
	/**
	 * Keeps the caller's list, not a copy.
	 */
	public void setQbpjlvurlim(List<String> qbpjlvurlim) {
		this.qbpjlvurlim = qbpjlvurlim;
	}
	public List<String> getQbpjlvnum() {
		return qbpjlvnum;
	}
	public void setQbpjlvnum(List<String> qbpjlvnum) {
		this.qbpjlvnum = qbpjlvnum;
	}
	public List<String> getQbpjlv() {
		return qbpjlv;
	}
	public void setQbpjlv(List<String> qbpjlv) {
		this.qbpjlv = qbpjlv;
	}
	public List<String> getPiclv() {
		return piclv;
	}
	public void setPiclv(List<String> piclv) {
		this.piclv = piclv;
	}
	public int getPjpicnum() {
		return pjpicnum;
	}
	public void setPjpicnum(int pjpicnum) {
		this.pjpicnum = pjpicnum;
	}
	public int getMsxfstarnum() {
		return msxfstarnum;
	}
	public void setMsxfstarnum(int msxfstarnum) {
		this.msxfstarnum = msxfstarnum;
	}
	public int getMsxfimdj1() {
		return msxfimdj1;
	}
	public void setMsxfimdj1(int msxfimdj1) {
		this.msxfimdj1 = msxfimdj1;
	}
	public int getMsxfimdj2() {
		return msxfimdj2;
	}
	public void setMsxfimdj2(int msxfimdj2) {
		this.msxfimdj2 = msxfimdj2;
	}
	public int getMsxfimdj3() {
		return msxfimdj3;
	}
	public void setMsxfimdj3(int msxfimdj3) {
		this.msxfimdj3 = msxfimdj3;
	}
	public int getMsxfimdj4() {
		return msxfimdj4;
	}
	public void setMsxfimdj4(int msxfimdj4) {
		this.msxfimdj4 = msxfimdj4;
	}
	public int getMsxfimdj5() {
		return msxfimdj5;
	}
	public void setMsxfimdj5(int msxfimdj5) {
		this.msxfimdj5 = msxfimdj5;
	}
	public int getWlfwstarnum() {
		return wlfwstarnum;
	}
	public void setWlfwstarnum(int wlfwstarnum) {
		this.wlfwstarnum = wlfwstarnum;
	}
	public int getWlfwimdj1() {
		return wlfwimdj1;
	}
	public void setWlfwimdj1(int wlfwimdj1) {
		this.wlfwimdj1 = wlfwimdj1;
	}
	public int getWlfwimdj2() {
		return wlfwimdj2;
	}
	public void setWlfwimdj2(int wlfwimdj2) {
		this.wlfwimdj2 = wlfwimdj2;
	}
	public int getWlfwimdj3() {
		return wlfwimdj3;
	}
	public void setWlfwimdj3(int wlfwimdj3) {
		this.wlfwimdj3 = wlfwimdj3;
	}
	public int getWlfwimdj4() {
		return wlfwimdj4;
	}
	public void setWlfwimdj4(int wlfwimdj4) {
		this.wlfwimdj4 = wlfwimdj4;
	}
	public int getWlfwimdj5() {
		return wlfwimdj5;
	}
	public void setWlfwimdj5(int wlfwimdj5) {
		this.wlfwimdj5 = wlfwimdj5;
	}
	public int getFwtdstarnum() {
		return fwtdstarnum;
	}
	public void setFwtdstarnum(int fwtdstarnum) {
		this.fwtdstarnum = fwtdstarnum;
	}
	public int getFwtdimdj1() {
		return fwtdimdj1;
	}
	public void setFwtdimdj1(int fwtdimdj1) {
		this.fwtdimdj1 = fwtdimdj1;
	}
	public int getFwtdimdj2() {
		return fwtdimdj2;
	}
	public void setFwtdimdj2(int fwtdimdj2) {
		this.fwtdimdj2 = fwtdimdj2;
	}
	public int getFwtdimdj3() {
		return fwtdimdj3;
	}
	public void setFwtdimdj3(int fwtdimdj3) {
		this.fwtdimdj3 = fwtdimdj3;
	}
	public int getFwtdimdj4() {
		return fwtdimdj4;
	}
	public void setFwtdimdj4(int fwtdimdj4) {
		this.fwtdimdj4 = fwtdimdj4;
	}
	public int getFwtdimdj5() {
		return fwtdimdj5;
	}
	public void setFwtdimdj5(int fwtdimdj5) {
		this.fwtdimdj5 = fwtdimdj5;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
