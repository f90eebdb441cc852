/*
 * Stand-in for the support library's Fragment, under the obfuscated name (l) and members the app
 * was built against. It runs on the platform android.app.Fragment: each obfuscated member forwards
 * to the platform member it stands for, and each platform callback calls its obfuscated member.
 */
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class l extends Fragment {

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** getActivity */
    public final Activity h() {
        return getActivity();
    }

    /** setArguments */
    public void g(Bundle args) {
        setArguments(args);
    }

    /** getArguments */
    public final Bundle g() {
        return getArguments();
    }

    /** getResources */
    public final Resources j_() {
        return getResources();
    }

    /** getChildFragmentManager */
    public final FragmentManager k() {
        return getChildFragmentManager();
    }

    /** setUserVisibleHint */
    public void d(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        d(isVisibleToUser);
    }

    /** getUserVisibleHint */
    public boolean n() {
        return getUserVisibleHint();
    }

    /** onDestroyView */
    public void e() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        e();
    }

    /** onActivityCreated */
    public void b(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        b(savedInstanceState);
    }

    /** onStart */
    public void p() {
    }

    @Override
    public void onStart() {
        super.onStart();
        p();
    }

    /** onStop */
    public void q() {
    }

    @Override
    public void onStop() {
        super.onStop();
        q();
    }
}
