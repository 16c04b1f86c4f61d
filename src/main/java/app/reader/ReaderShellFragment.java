/*
 * Abstract menu fragment whose only added behavior is clearing its cache once the view is
 * destroyed.
 */
package app.reader;

import com.my.ie.common.base.BaseMenuFragment;

/**
 * Shell fragment
 */
abstract public class ReaderShellFragment extends BaseMenuFragment
{
    /**
     * On destroy view
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        clearCache();
    }
}
