package com.dormevik.happyselling.model;

/**
 * @ClassName: ImUserState
 * @Description: 用户的编辑状态
 */
public enum ImUserState  {
	/**
	 * Inserting a constant before these shifts their ordinal() values.
	 */
	NO,		//正常状态
	WRITE,	//正在输入状态
	RECORDE,	//正在录音
}
