/*
 * Declares an empty class with no members, state or behavior.
 */
package think.im.ui.util

class EmptyPlaceholder
