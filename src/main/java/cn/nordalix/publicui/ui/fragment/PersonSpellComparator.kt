/*
 * Orders users by their spell strings with String.compareTo, which compares by UTF-16 code units
 * and is case-sensitive.
 */
package cn.nordalix.publicui.ui.fragment

import cn.nordalix.bizcore.db.dataobject.common.User
import java.util.Comparator

internal object PersonSpellComparator : Comparator<User> {
    override fun compare(user1: User, user2: User): Int {
        return compareSpell(user1, user2)
    }

    private fun compareSpell(user1: User, user2: User): Int {
        return user1.spell.compareTo(user2.spell)
    }
}
