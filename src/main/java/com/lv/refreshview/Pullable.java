package com.lv.refreshview;

/**
 * A pull-to-refresh view asks the content through these methods whether a drag may start in each
 * direction.
 */
public interface Pullable
{
	/**
	 * 判断是否可以下拉,如果不需要下拉功能可以直接return false
	 */
	boolean canPullDown();
	
	/**
	 * 判断是否可以上拉,如果不需要上拉功能可以直接return false
	 */
	boolean canPullUp();
}
