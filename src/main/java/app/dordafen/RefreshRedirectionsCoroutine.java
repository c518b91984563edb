package app.dordafen;

import androidx.navigation.fragment.NavHostFragment;
import com.fennotor.ui.settings.nftdomaincontrol.NDCAddEditRedirectionFragment;

import kd.d_2;

import l7.e0_2;

import md.e_2;
import md.h_2;

import rd.p_2;

// Coroutine for NDCAddEditRedirectionFragment
@e_2(c = "com.fennotor.ui.settings.nftdomaincontrol.NDCAddEditRedirectionFragment$onCreateView$4$1", f = "NDCAddEditRedirectionFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshRedirectionsCoroutine extends h_2 implements p_2 {

  public final NDCAddEditRedirectionFragment fragment;

  public RefreshRedirectionsCoroutine(NDCAddEditRedirectionFragment f, d_2 continuation) {
    super(continuation);
    this.fragment = f;
  }


  // b and j both create a fresh copy bound to the same fragment, and no other state carries over.
  @Override
  public final d_2<hd.p_2> b(final Object value, d_2<?> $completion) {
    return (d_2<hd.p_2>) (d_2) (new RefreshRedirectionsCoroutine(this.fragment, (d_2) $completion));
  }

  @Override
  public final Object j(Object scope, Object continuation) {
    return new RefreshRedirectionsCoroutine(this.fragment, (d_2) continuation).o(hd.p_2.a);
  }

  // Navigates back, then writes false to closeFragment, which the close observer ignores.
  @Override
  public final Object o(Object $result) {
    e0_2.K($result);
    NDCAddEditRedirectionFragment f = this.fragment;
    NavHostFragment.findNavController(f).navigateUp();
    NDCAddEditRedirectionFragment f2 = this.fragment;
    f2.getViewModel().closeFragment.l(Boolean.FALSE);
    return hd.p_2.a;
  }

}
