// Stand-in for the Fragmentation library (me.yokeyword): the horizontal slide animator (a no-op here).
package me.yokeyword.fragmentation.anim;

/**
 * Sets no slide animations, unlike the library's class, which fills in horizontal enter and exit
 * animations.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
}
