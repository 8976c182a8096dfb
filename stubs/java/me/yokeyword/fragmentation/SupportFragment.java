// Stand-in for the Fragmentation library's SupportFragment: only the members this project calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * A fragment that manages its own child fragments: loads a root child, finds a child by class
 * and pops the stack of children down to a child. Failures of these transactions go to
 * Fragmentation's exception handler.
 */
public class SupportFragment extends Fragment {

    /**
     * The child fragment of exactly this class, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }

    /**
     * Adds fragment as a child in the container (a view of this fragment's layout). Committed at
     * once, so findFragment sees it right after and a failure reaches the handler.
     */
    public void loadRootFragment(int containerId, SupportFragment fragment) {
        try {
            getChildFragmentManager().beginTransaction().add(containerId, fragment).commitNow();
        } catch (Exception e) {
            Fragmentation.handleException(e);
        }
    }

    /**
     * Pops the child stack (the children in the order they were added) down to the last child of
     * targetClass: removes every child added after it, and that child too when includeTarget;
     * then runs afterPopTransactionRunnable. Does nothing when no child of that class is here.
     */
    public void popToChild(Class<?> targetClass, boolean includeTarget, Runnable afterPopTransactionRunnable) {
        try {
            FragmentManager manager = getChildFragmentManager();
            List<Fragment> children = manager.getFragments();
            int index = -1;
            for (int i = 0; i < children.size(); i++) {
                if (children.get(i) != null && children.get(i).getClass() == targetClass) {
                    index = i;
                }
            }
            if (index < 0) {
                return;
            }
            FragmentTransaction transaction = manager.beginTransaction();
            for (int i = includeTarget ? index : index + 1; i < children.size(); i++) {
                if (children.get(i) != null) {
                    transaction.remove(children.get(i));
                }
            }
            transaction.commitNow();
        } catch (Exception e) {
            Fragmentation.handleException(e);
            return;
        }
        if (afterPopTransactionRunnable != null) {
            afterPopTransactionRunnable.run();
        }
    }
}
