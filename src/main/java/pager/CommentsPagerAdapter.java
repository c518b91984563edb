/*
 * Backs a ViewPager2 with one WeltenexCommentFragment per comment, created only when the pager
 * asks for that position; the page count and the page contents both read the list given at
 * construction.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fennotor.repository.network.networkmodel.WelteNexComment;

import java.util.List;

import weltenex.WeltenexCommentFragment;

/** The reviews screen's comment pages: one WeltenexCommentFragment a comment. */
public final class CommentsPagerAdapter extends FragmentStateAdapter {
    public final List<WelteNexComment> comments;

    public CommentsPagerAdapter(FragmentActivity activity, List<WelteNexComment> comments) {
        super(activity);
        this.comments = comments;
    }

    @Override
    public Fragment createFragment(int position) {
        // The pager asks only for positions below comments.size().
        return new WeltenexCommentFragment(comments.get(position));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
