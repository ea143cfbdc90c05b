// Stand-in for the Fragmentation library (me.yokeyword): a fragment's transition animations (none here).
package me.yokeyword.fragmentation.anim;

/**
 * Holds no enter, exit, popEnter or popExit animations, unlike the library's class, which carries
 * those four.
 */
public class FragmentAnimator {
}
