package com.rx.myviewlyt;

/**
 * Callback that receives the clicked item's position.
 */
public interface AbOnItemClickListener {
	/**
	 * 监听点击事件
	 * @param position
	 */
    public void onClick(int position);
}
