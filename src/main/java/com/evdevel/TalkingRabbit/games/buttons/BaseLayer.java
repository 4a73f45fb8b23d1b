/*
 * Gives subclass layers a protected helper field, set from org.cocos2d.f.k.a() at construction.
 */
package com.evdevel.TalkingRabbit.games.buttons;

public class BaseLayer extends org.cocos2d.d.a
{
	protected org.cocos2d.f.k helper = org.cocos2d.f.k.a();
}
