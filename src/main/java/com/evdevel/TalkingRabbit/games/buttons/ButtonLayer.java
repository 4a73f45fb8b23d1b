/*
 * Builds two rows of buttons, lights up the one under the finger and plays an animation and a
 * sound for it, and slides the whole layer up and down. initButtons fills three lists at
 * construction. sprites and hitAreas share indices 0–12, with the five buttons at rowY above baseY
 * first, and textures holds the four images the highlight loop swaps between. Every touch callback
 * except ccTouchesEnded reaches handleTouch, which acts only while the static GameLayer.isSceneOut
 * is true. The move methods run a 0.25 s vertical slide and then call a method of this layer by
 * name. Those callbacks set the shared GameLayer flags and start an animation through
 * AnimationPlayer.
 */
package com.evdevel.TalkingRabbit.games.buttons;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

import com.evdevel.TalkingRabbit.games.animation.AnimationPlayer;
import com.evdevel.TalkingRabbit.games.animation.AnimationTable;
import com.evdevel.TalkingRabbit.games.audio.SoundManager;
import com.evdevel.TalkingRabbit.games.util.ScreenScale;
import org.cocos2d.f.m;
import org.cocos2d.opengl.CCTexture2D;

public class ButtonLayer extends org.cocos2d.d.a{
  private float baseX;
  private float baseY;
  private float contentPadding;
  private float offsetX;
  private float offsetY;
  private float rowY;
  private float spacing;
  private float startOffset;

  /**
   * Rectangles kept in the same order as sprites, so index i in both lists is one button;
   * selectedIndex, ccsBroadEff and the highlight loops all rely on that alignment.
   */
  private ArrayList hitAreas;

  private String image1File;
  private String image2File;
  private String image3File;
  private String image4File;

  private Random random;

  /**
   * -1 means no button is chosen; any other value is a list index from 0 to 12 into sprites and
   * hitAreas, not a sprite tag.
   */
  private int selectedIndex;
  private ArrayList sprites;
  /**
   * Filled in initButtons in the order 2.png, 1.png, 4.png, 3.png, so list positions 0 to 3 do not
   * match the file numbers.
   */
  private ArrayList textures;
  private boolean touchBusy;

  public ButtonLayer()
  {
    super();

    this.image2File = "2.png";
    this.image1File = "1.png";
    this.image4File = "4.png";
    this.image3File = "3.png";
    this.offsetX = -30.0F;
    this.offsetY = 140.0F;
    this.baseX = 30.0F;
    this.baseY = -180.0F;
    this.random = new Random();
    this.selectedIndex = -1;
    this.spacing = 10.0F;
    this.startOffset = 0.0F;
    this.touchBusy = false;
    this.rowY = 46.0F;
    this.contentPadding = 25.0F;

    // initButtons reads the image names, baseX, baseY, rowY, offsetX, offsetY and contentPadding,
    // so every one of them must be assigned above this call.
    initButtons();

  }

  private void initButtons()
  {
    this.hitAreas = new ArrayList();
    this.textures = new ArrayList();
    this.sprites = new ArrayList();

    // The plist is handed over before any sprite is built from an image name; onExit passes the
    // same name to b.
    org.cocos2d.f.k.a().a("button.plist");

    // These four adds fix the texture positions the touch handlers use: 0 and 1 for the bottom
    // row, 2 and 3 for the upper row.
    this.textures.add(m.a().a(this.image2File));
    this.textures.add(m.a().a(this.image1File));

    this.textures.add(m.a().a(this.image4File));

    this.textures.add(m.a().a(this.image3File));


    // The five sprites at baseY + rowY become list indices 0–4 with tags 1109–1113; with scaleX of
    // 1 their x values are 60, 120, 240, 300 and 360.
    org.cocos2d.f.i localCCSprite1 = org.cocos2d.f.i.a(this.image4File);

    localCCSprite1.setTag(1109);
    localCCSprite1.setPosition((this.baseX + 30.0F) * ScreenScale.scaleX, (this.baseY + this.rowY) * ScreenScale.scaleY);
    // Upper-row hit area: x is the already scaled position plus offsetX, scaled again, and y adds
    // half the content height and subtracts baseY and contentPadding. With both scales 1 and a
    // content height of 40, x = 60 - 30 = 30 and y = -134 + 20 + 180 - 25 = 41.
    org.cocos2d.j.d localCCRect1 = org.cocos2d.j.d.a((localCCSprite1.getPosition().a + this.offsetX) * ScreenScale.scaleX, (localCCSprite1.getPosition().b + localCCSprite1.getContentSize().b / 2.0F - this.baseY - this.contentPadding) * ScreenScale.scaleY, localCCSprite1.getContentSize().a * ScreenScale.scaleX, localCCSprite1.getContentSize().b * ScreenScale.scaleY);

    // Rectangle and sprite are appended back to back so their indices stay equal.
    this.hitAreas.add(localCCRect1);

    this.sprites.add(localCCSprite1);

    org.cocos2d.f.i localCCSprite2 = org.cocos2d.f.i.a(this.image4File);
    localCCSprite2.setTag(1110);
    localCCSprite2.setPosition((this.baseX + 90.0F) * ScreenScale.scaleX, (this.baseY + this.rowY) * ScreenScale.scaleY);
    org.cocos2d.j.d localCCRect2 = org.cocos2d.j.d.a((localCCSprite2.getPosition().a + this.offsetX) * ScreenScale.scaleX, (localCCSprite2.getPosition().b + localCCSprite2.getContentSize().b / 2.0F - this.baseY - this.contentPadding) * ScreenScale.scaleY, localCCSprite2.getContentSize().a * ScreenScale.scaleX, localCCSprite2.getContentSize().b * ScreenScale.scaleY);

    this.hitAreas.add(localCCRect2);

    this.sprites.add(localCCSprite2);

    org.cocos2d.f.i localCCSprite3 = org.cocos2d.f.i.a(this.image4File);
    localCCSprite3.setTag(1111);
    localCCSprite3.setPosition((this.baseX + 210.0F) * ScreenScale.scaleX, (this.baseY + this.rowY) * ScreenScale.scaleY);
    org.cocos2d.j.d localCCRect3 = org.cocos2d.j.d.a((localCCSprite3.getPosition().a + this.offsetX) * ScreenScale.scaleX, (localCCSprite3.getPosition().b + localCCSprite3.getContentSize().b / 2.0F - this.baseY - this.contentPadding) * ScreenScale.scaleY, localCCSprite3.getContentSize().a * ScreenScale.scaleX, localCCSprite3.getContentSize().b * ScreenScale.scaleY);

    this.hitAreas.add(localCCRect3);

    this.sprites.add(localCCSprite3);

    org.cocos2d.f.i localCCSprite4 = org.cocos2d.f.i.a(this.image4File);
    localCCSprite4.setTag(1112);
    localCCSprite4.setPosition((this.baseX + 270.0F) * ScreenScale.scaleX, (this.baseY + this.rowY) * ScreenScale.scaleY);
    org.cocos2d.j.d localCCRect4 = org.cocos2d.j.d.a((localCCSprite4.getPosition().a + this.offsetX) * ScreenScale.scaleX, (localCCSprite4.getPosition().b + localCCSprite4.getContentSize().b / 2.0F - this.baseY - this.contentPadding) * ScreenScale.scaleY, localCCSprite4.getContentSize().a * ScreenScale.scaleX, localCCSprite4.getContentSize().b * ScreenScale.scaleY);

    this.hitAreas.add(localCCRect4);

    this.sprites.add(localCCSprite4);

    org.cocos2d.f.i localCCSprite5 = org.cocos2d.f.i.a(this.image4File);
    localCCSprite5.setTag(1113);
    localCCSprite5.setPosition((this.baseX + 330.0F) * ScreenScale.scaleX, (this.baseY + this.rowY) * ScreenScale.scaleY);
    org.cocos2d.j.d localCCRect5 = org.cocos2d.j.d.a((localCCSprite5.getPosition().a + this.offsetX) * ScreenScale.scaleX, (localCCSprite5.getPosition().b + localCCSprite5.getContentSize().b / 2.0F - this.baseY - this.contentPadding) * ScreenScale.scaleY, localCCSprite5.getContentSize().a * ScreenScale.scaleX, localCCSprite5.getContentSize().b * ScreenScale.scaleY);

    this.hitAreas.add(localCCRect5);

    this.sprites.add(localCCSprite5);



    // The eight sprites at baseY become list indices 5–12 with tags 1101–1108, spaced 60 units
    // apart from baseX; with scaleX of 1, x runs 30, 90, … 450.
    org.cocos2d.f.i localCCSprite6 = org.cocos2d.f.i.a(this.image2File);

    localCCSprite6.setTag(1101);
    localCCSprite6.setPosition(this.baseX * ScreenScale.scaleX, this.baseY * ScreenScale.scaleY);
    // Bottom-row hit area uses offsetY rather than the content-height term; with scales of 1 the
    // first one starts at x = 30 - 30 = 0 and y = -180 + 140 = -40.
    org.cocos2d.j.d localCCRect6 = org.cocos2d.j.d.a((localCCSprite6.getPosition().a + this.offsetX) * ScreenScale.scaleX, (localCCSprite6.getPosition().b + this.offsetY) * ScreenScale.scaleY, localCCSprite6.getContentSize().a * ScreenScale.scaleX, localCCSprite6.getContentSize().b * ScreenScale.scaleY);

    this.hitAreas.add(localCCRect6);

    this.sprites.add(localCCSprite6);

    org.cocos2d.f.i localCCSprite7 = org.cocos2d.f.i.a(this.image2File);
    localCCSprite7.setTag(1102);
    localCCSprite7.setPosition((this.baseX + 60.0F) * ScreenScale.scaleX, this.baseY * ScreenScale.scaleY);
    org.cocos2d.j.d localCCRect7 = org.cocos2d.j.d.a((localCCSprite7.getPosition().a + this.offsetX) * ScreenScale.scaleX, (localCCSprite7.getPosition().b + this.offsetY) * ScreenScale.scaleY, localCCSprite7.getContentSize().a * ScreenScale.scaleX, localCCSprite7.getContentSize().b * ScreenScale.scaleY);

    this.hitAreas.add(localCCRect7);

    this.sprites.add(localCCSprite7);

    org.cocos2d.f.i localCCSprite8 = org.cocos2d.f.i.a(this.image2File);
    localCCSprite8.setTag(1103);
    localCCSprite8.setPosition((this.baseX + 120.0F) * ScreenScale.scaleX, this.baseY * ScreenScale.scaleY);
    org.cocos2d.j.d localCCRect8 = org.cocos2d.j.d.a((localCCSprite8.getPosition().a + this.offsetX) * ScreenScale.scaleX, (localCCSprite8.getPosition().b + this.offsetY) * ScreenScale.scaleY, localCCSprite8.getContentSize().a * ScreenScale.scaleX, localCCSprite8.getContentSize().b * ScreenScale.scaleY);

    this.hitAreas.add(localCCRect8);

    this.sprites.add(localCCSprite8);

    org.cocos2d.f.i localCCSprite9 = org.cocos2d.f.i.a(this.image2File);
    localCCSprite9.setTag(1104);
    localCCSprite9.setPosition((this.baseX + 180.0F) * ScreenScale.scaleX, this.baseY * ScreenScale.scaleY);
    org.cocos2d.j.d localCCRect9 = org.cocos2d.j.d.a((localCCSprite9.getPosition().a + this.offsetX) * ScreenScale.scaleX, (localCCSprite9.getPosition().b + this.offsetY) * ScreenScale.scaleY, localCCSprite9.getContentSize().a * ScreenScale.scaleX, localCCSprite9.getContentSize().b * ScreenScale.scaleY);

    this.hitAreas.add(localCCRect9);

    this.sprites.add(localCCSprite9);

    org.cocos2d.f.i localCCSprite10 = org.cocos2d.f.i.a(this.image2File);
    localCCSprite10.setTag(1105);
    localCCSprite10.setPosition((this.baseX + 240.0F) * ScreenScale.scaleX, this.baseY * ScreenScale.scaleY);
    org.cocos2d.j.d localCCRect10 = org.cocos2d.j.d.a((localCCSprite10.getPosition().a + this.offsetX) * ScreenScale.scaleX, (localCCSprite10.getPosition().b + this.offsetY) * ScreenScale.scaleY, localCCSprite10.getContentSize().a * ScreenScale.scaleX, localCCSprite10.getContentSize().b * ScreenScale.scaleY);

    this.hitAreas.add(localCCRect10);

    this.sprites.add(localCCSprite10);

    org.cocos2d.f.i localCCSprite11 = org.cocos2d.f.i.a(this.image2File);
    localCCSprite11.setTag(1106);
    localCCSprite11.setPosition((this.baseX + 300.0F) * ScreenScale.scaleX, this.baseY * ScreenScale.scaleY);
    org.cocos2d.j.d localCCRect11 = org.cocos2d.j.d.a((localCCSprite11.getPosition().a + this.offsetX) * ScreenScale.scaleX, (localCCSprite11.getPosition().b + this.offsetY) * ScreenScale.scaleY, localCCSprite11.getContentSize().a * ScreenScale.scaleX, localCCSprite11.getContentSize().b * ScreenScale.scaleY);

    this.hitAreas.add(localCCRect11);

    this.sprites.add(localCCSprite11);

    org.cocos2d.f.i localCCSprite12 = org.cocos2d.f.i.a(this.image2File);
    localCCSprite12.setTag(1107);
    localCCSprite12.setPosition((this.baseX + 360.0F) * ScreenScale.scaleX, this.baseY * ScreenScale.scaleY);
    org.cocos2d.j.d localCCRect12 = org.cocos2d.j.d.a((localCCSprite12.getPosition().a + this.offsetX) * ScreenScale.scaleX, (localCCSprite12.getPosition().b + this.offsetY) * ScreenScale.scaleY, localCCSprite12.getContentSize().a * ScreenScale.scaleX, localCCSprite12.getContentSize().b * ScreenScale.scaleY);

    this.hitAreas.add(localCCRect12);

    this.sprites.add(localCCSprite12);

    org.cocos2d.f.i localCCSprite13 = org.cocos2d.f.i.a(this.image2File);
    localCCSprite13.setTag(1108);
    localCCSprite13.setPosition((this.baseX + 420.0F) * ScreenScale.scaleX, this.baseY * ScreenScale.scaleY);
    org.cocos2d.j.d localCCRect13 = org.cocos2d.j.d.a((localCCSprite13.getPosition().a + this.offsetX) * ScreenScale.scaleX, (localCCSprite13.getPosition().b + this.offsetY) * ScreenScale.scaleY, localCCSprite13.getContentSize().a * ScreenScale.scaleX, localCCSprite13.getContentSize().b * ScreenScale.scaleY);

    this.hitAreas.add(localCCRect13);

    this.sprites.add(localCCSprite13);

    // The upper row is added with z value 2 and the bottom row with 1, so where their images
    // overlap the upper row is drawn on top.
    addChild(localCCSprite1, 2);
    addChild(localCCSprite2, 2);
    addChild(localCCSprite3, 2);
    addChild(localCCSprite4, 2);
    addChild(localCCSprite5, 2);

    addChild(localCCSprite6, 1);
    addChild(localCCSprite7, 1);
    addChild(localCCSprite8, 1);
    addChild(localCCSprite9, 1);
    addChild(localCCSprite10, 1);
    addChild(localCCSprite11, 1);
    addChild(localCCSprite12, 1);
    addChild(localCCSprite13, 1);
  }

  /**
   * Picks the button under the event point, fires ccsBroadEff when the pick changes, and then
   * gives every sprite its normal or highlighted texture.
   */
  public void handleTouch(MotionEvent event)
  {
    // Touches are ignored until ccsAppearLayer sets this flag at the end of a move-in;
    // ccsDisableLayer, ccsChengeSceneMoveOutLayer and each ccsChangeAction method clear it again.
    if (!GameLayer.isSceneOut) {
      return;
    }
    if (!this.touchBusy)
    {
      // The raw event x and y go through org.cocos2d.f.b.e().a to get worldPoint, the point tested
      // against hitAreas.
      org.cocos2d.j.c screenPos = org.cocos2d.j.c.c(event.getX(), event.getY());
      org.cocos2d.j.c worldPoint = org.cocos2d.f.b.e().a(screenPos);

      int index = 0;

      // The first area whose test passes wins, so where areas overlap the lower index is chosen.
      // If none passes, selectedIndex keeps its old value and that button stays highlighted while
      // the finger is over empty space.
      while (index < this.hitAreas.size()) {
        if (org.cocos2d.j.d.a((org.cocos2d.j.d)this.hitAreas.get(index), worldPoint)){
          // Comparing with the current pick means a finger moving inside one button plays its
          // effect once, not on every move event.
          if (this.selectedIndex != index) {
            this.selectedIndex = index;
            ccsBroadEff(index);
          }
          break;
        }
        index++;
      }

      // the first five buttons use textures 2/3, the rest 0/1 (normal/pressed)
      for (index = 0; index < this.hitAreas.size(); index++) {
        // Indices 0–4 are the upper row built from 4.png; indices 5–12 are the bottom row built
        // from 2.png.
        if (index <= 4)
        {
          if (this.selectedIndex == index)
            ((org.cocos2d.f.i)this.sprites.get(index)).b((CCTexture2D)this.textures.get(3));
          else {
            ((org.cocos2d.f.i)this.sprites.get(index)).b((CCTexture2D)this.textures.get(2));
          }
        }
        else if (this.selectedIndex == index)
          ((org.cocos2d.f.i)this.sprites.get(index)).b((CCTexture2D)this.textures.get(1));
        else {
          ((org.cocos2d.f.i)this.sprites.get(index)).b((CCTexture2D)this.textures.get(0));
        }
      }

      this.touchBusy = false;
    }
  }

  @Override
  public boolean ccTouchesBegan(MotionEvent event)
  {
    // Clearing the pick first lets a new press on the same button as last time trigger ccsBroadEff
    // again.
    this.selectedIndex = -1;
    this.touchBusy = false;
    handleTouch(event);

    return true;
  }

  @Override
  public boolean ccTouchesCancelled(MotionEvent event)
  {
    // A cancelled touch gives every sprite its unhighlighted texture (2 for the upper row, 0 for
    // the bottom) and clears the pick.
    for (int i = 0; i < this.hitAreas.size(); i++) {
      if (i <= 4)
        ((org.cocos2d.f.i)this.sprites.get(i)).b((CCTexture2D)this.textures.get(2));
      else {
        ((org.cocos2d.f.i)this.sprites.get(i)).b((CCTexture2D)this.textures.get(0));
      }
    }
    this.selectedIndex = -1;
    this.touchBusy = false;

    return true;
  }

  @Override
  public boolean ccTouchesEnded(MotionEvent event)
  {
    // Lifting the finger restores the unhighlighted textures but leaves selectedIndex as it is;
    // the next ccTouchesBegan resets it to -1.
    for (int i = 0; i < this.hitAreas.size(); i++) {
      if (i <= 4)
        ((org.cocos2d.f.i)this.sprites.get(i)).b((CCTexture2D)this.textures.get(2));
      else {
        ((org.cocos2d.f.i)this.sprites.get(i)).b((CCTexture2D)this.textures.get(0));
      }
    }
    return true;
  }

  @Override
  public boolean ccTouchesMoved(MotionEvent motionEvent)
  {
    // Sending moves through handleTouch lets a finger sliding across the rows trigger each button
    // it enters.
    handleTouch(motionEvent);
    return true;
  }

  public void ccsAppearLayer()
  {
    // Reached as the callback of ccsMoveInLayer once the upward slide ends, so handleTouch starts
    // working only after the layer is fully in place.
    GameLayer.isSceneOut = true;
    GameLayer.actionLocked = false;
  }

  /**
   * The index is a list index from 0 to 12, not a tag.
   */
  public void ccsBroadEff(int index)
  {
    // Index 0 gives (0 + 1) % 100 + 18 = 19 and index 12 gives 31, the same ids ccsBroadMusic1 to
    // ccsBroadMusic13 play. The sound id is index + 1101, so index 0 plays 1101 even though its
    // sprite tag is 1109.
    int showType = (index + 1) % 100 + 18;
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(showType));
    SoundManager.getInstance().play(index + 1101);
  }

  public void ccsBroadMusic(Object sender)
  {
    // The sender is cast to org.cocos2d.e.d, so a sender of any other type throws
    // ClassCastException.
    org.cocos2d.e.d node = (org.cocos2d.e.d)sender;
    // Works from the sprite tag: tag 1101 gives 1 + 18 = 19, and tag 1113 gives 13 + 18 = 31.
    int showType = node.getTag() % 100 + 18;
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(showType));
  }

  public void ccsBroadMusic1(Object sender)
  {
    // Each numbered ccsBroadMusic method plays the id 18 + its number, here 19, ignoring the
    // sender.
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(19));
  }

  public void ccsBroadMusic10(Object sender)
  {
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(28));
  }

  public void ccsBroadMusic11(Object sender)
  {
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(29));
  }

  public void ccsBroadMusic12(Object sender)
  {
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(30));
  }

  public void ccsBroadMusic13(Object sender)
  {
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(31));
  }

  public void ccsBroadMusic2(Object sender)
  {
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(20));
  }

  public void ccsBroadMusic3(Object sender)
  {
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(21));
  }

  public void ccsBroadMusic4(Object sender)
  {
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(22));
  }

  public void ccsBroadMusic5(Object sender)
  {
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(23));
  }

  public void ccsBroadMusic6(Object sender)
  {
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(24));
  }

  public void ccsBroadMusic7(Object sender)
  {
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(25));
  }

  public void ccsBroadMusic8(Object sender)
  {
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(26));
  }

  public void ccsBroadMusic9(Object sender)
  {
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(27));
  }

  /**
   * Chosen in ccsChengeActionMoveOutLayer for animId 17 and plays animation 17.
   */
  public void ccsChangeActionFive()
  {
    GameLayer.isSceneOut = false;
    GameLayer.actionLocked = false;
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(17));
  }

  public void ccsChangeActionFour()
  {
    GameLayer.isSceneOut = false;
    GameLayer.actionLocked = false;
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(5));
  }

  /**
   * Called by name after the slide started by ccsChengeActionMoveOutLayer for animId 2. Like the
   * other ccsChangeAction methods, it clears both GameLayer flags, which keeps handleTouch idle,
   * and plays the animation whose id equals the animId that chose it.
   */
  public void ccsChangeActionOne()
  {
    GameLayer.isSceneOut = false;
    GameLayer.actionLocked = false;

    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(2));
  }

  public void ccsChangeActionThree()
  {
    GameLayer.isSceneOut = false;
    GameLayer.actionLocked = false;
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(4));
  }

  public void ccsChangeActionTwo()
  {
    GameLayer.isSceneOut = false;
    GameLayer.actionLocked = false;
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(3));
  }

  public void ccsChengeActionMoveOutLayer(GameLayer gameLayer, int animId)
  {
    String action;
    // Only ids 2, 3, 4, 5 and 17 are mapped; any other id returns here, before setSceneOut and the
    // slide, so nothing changes.
    switch (animId)
    {
      default:
        return;
      case 2:
        action="ccsChangeActionOne";
        break;

      case 3:
        action="ccsChangeActionTwo";
        break;

      case 4:
        action="ccsChangeActionThree";
        break;

      case 5:
        action="ccsChangeActionFour";
        break;

      case 17:
        action="ccsChangeActionFive";
        break;

    }
    gameLayer.setSceneOut(true);

    // slide the layer down, then call the selected method by name
    org.cocos2d.a.c.c moveBy = org.cocos2d.a.c.c.a(0.25F, org.cocos2d.j.c.c(0.0F, -250.0F * ScreenScale.scaleY));
    // The callback looks up the method on this layer by the string in action, so renaming a
    // ccsChangeAction method needs the matching string in the switch changed too.
    org.cocos2d.a.b.a callBack = org.cocos2d.a.b.a.a(this, action);
    org.cocos2d.a.c.e sequence = org.cocos2d.a.c.e.a(moveBy, callBack);

    runAction(sequence);
  }

  public void ccsChengeSceneMoveOutLayer(GameLayer gameLayer)
  {
    // Reaches the same end state as ccsMoveOutLayer followed by ccsDisableLayer, but at once: the
    // position drops by the same 250 * scaleY with no animation, and the flags and animation 1
    // follow in the same call.
    gameLayer.setSceneOut(true);
    setPosition(getPosition().a, getPosition().b - 250.0F * ScreenScale.scaleY);
    GameLayer.isSceneOut = false;
    GameLayer.actionLocked = false;

    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(1));
  }

  /**
   * Callback of ccsMoveOutLayer: after the downward slide it clears both flags and plays animation
   * 1.
   */
  public void ccsDisableLayer()
  {
    GameLayer.isSceneOut = false;
    GameLayer.actionLocked = false;

    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(1));
  }

  public void ccsMoveInLayer(GameLayer gameLayer)
  {
    // isSceneOut stays as it was during the 0.25 s slide; it becomes true only when ccsAppearLayer
    // runs at the end.
    gameLayer.setSceneOut(false);
    AnimationPlayer.getInstance().play(AnimationTable.getAnimation(32));
    // The upward 250 * scaleY exactly cancels the downward step of a move-out, so one move-out
    // followed by one move-in returns the layer to where it started.
    org.cocos2d.a.c.c moveBy = org.cocos2d.a.c.c.a(0.25F, org.cocos2d.j.c.c(0.0F, 250.0F * ScreenScale.scaleY));
    org.cocos2d.a.b.a callBack = org.cocos2d.a.b.a.a(this, "ccsAppearLayer");
    org.cocos2d.a.c.e sequence = org.cocos2d.a.c.e.a(moveBy, callBack);

    runAction(sequence);
  }

  public void ccsMoveOutLayer(GameLayer gameLayer)
  {
    gameLayer.setSceneOut(true);
    // The layer slides down 250 * scaleY over 0.25 s before ccsDisableLayer runs.
    org.cocos2d.a.c.c moveBy = org.cocos2d.a.c.c.a(0.25F, org.cocos2d.j.c.c(0.0F, -250.0F * ScreenScale.scaleY));
    org.cocos2d.a.b.a callBack = org.cocos2d.a.b.a.a(this, "ccsDisableLayer");
    org.cocos2d.a.c.e sequence = org.cocos2d.a.c.e.a(moveBy, callBack);

    runAction(sequence);
  }

  @Override
  public void onEnter()
  {
    super.onEnter();
    a(true);
  }

  @Override
  public void onExit()
  {
    super.onExit();
    // Passes back the plist name loaded in initButtons, then button.png to m.a().b.
    org.cocos2d.f.k.a().b("button.plist");
    m.a().b("button.png");
  }
}
