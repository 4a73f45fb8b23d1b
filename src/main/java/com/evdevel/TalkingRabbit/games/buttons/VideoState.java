/*
 * The two video states GameLayer.toggleVideo flips between; vediostop is the starting value.
 */
package com.evdevel.TalkingRabbit.games.buttons;

public enum VideoState
{
	vedioing,
	vediostop,
}
