/*
 * Maps Android layout resource ids and root-view tags to the binding classes that wrap those
 * layouts, and maps numeric binding-variable ids back to their names. getDataBinder takes a layout
 * id and a root view, checks that the view's tag is the exact string for that layout, and builds
 * the matching binding from the component and view. getLayoutId goes the other way and turns such
 * a tag string into its layout id, so the tag strings in both switches must stay in step.
 * convertBrIdToString reads a fixed name table by position. No instance state is kept, so each
 * lookup depends only on its arguments and static constants.
 */
package android.databinding;

import android.view.View;

/**
 * The class has no fields. Its three lookups are plain switches and array reads over constants, so
 * results depend only on the arguments passed in.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes nothing and sets nothing, because every lookup below reads only its parameters and
   * static constants.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Resolves a single-root layout. The layout id picks the case, and the root view's tag is then
   * checked against the one tag string accepted for that layout. Only on an exact match is the
   * binding constructed over that view. An id that matches no case falls out of the switch and
   * yields null. A listed id with a missing or different tag throws instead of returning, so a
   * null result only ever means an unknown layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Stays null on every path. Each case either returns a new binding or throws, so this value is
    // returned only when layoutId matched no case.
    ViewDataBinding binding = null;
    // Case labels are layout resource constants. No case has a break, yet none falls through into
    // the next, because each block ends in a return or a throw.
    switch(layoutId) {
      // Each case repeats one pattern, shown here for a_address_edit. It reads the tag and rejects
      // null with a RuntimeException. It accepts only the literal built as layout/ plus the layout
      // name plus _0, and rejects anything else with an IllegalArgumentException that echoes the
      // received tag.
      case  com.gallania.amazing.R.layout.a_address_edit: {
        // The tag is read once into a final local, so the null check, the comparison and the error
        // message all see the same object.
        final Object tag = view.getTag();
        // A null tag raises a plain RuntimeException, a different type from the
        // IllegalArgumentException thrown for a wrong non-null tag. A caller catching only
        // IllegalArgumentException will therefore not catch this one, although catching
        // RuntimeException covers both.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so this comparison cannot throw and also rejects
        // tags that are not Strings. A tag of another type whose toString gives the same text is
        // still not equal and falls to the throw below.
        if ("layout/a_address_edit_0".equals(tag)) {
          return new com.gallania.amazing.databinding.AAddressEditBinding(bindingComponent, view);
        }
        // Concatenation calls toString on the tag, so the message shows whatever object was found.
        // For example, it reads Received: layout/a_login_0 when a login root is passed with this
        // layout id.
        throw new IllegalArgumentException("The tag for a_address_edit is invalid. Received: " + tag);
      }
      // Same shape as above. A view tagged layout/a_login_0 is accepted here only when layoutId is
      // a_login, because each case checks its own tag and never consults the others.
      case  com.gallania.amazing.R.layout.a_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/a_login_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ALoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for a_login is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.a_personal: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/a_personal_0".equals(tag)) {
          return new com.gallania.amazing.databinding.APersonalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for a_personal is invalid. Received: " + tag);
      }
      // Matching is exact, not by prefix. A view tagged layout/a_personal_0 passed with the
      // a_personal_rt id fails here with IllegalArgumentException, even though the a_personal case
      // above accepts that tag.
      case  com.gallania.amazing.R.layout.a_personal_rt: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/a_personal_rt_0".equals(tag)) {
          return new com.gallania.amazing.databinding.APersonalRtBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for a_personal_rt is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.a_recovery: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/a_recovery_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ARecoveryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for a_recovery is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.a_review: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/a_review_0".equals(tag)) {
          return new com.gallania.amazing.databinding.AReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for a_review is invalid. Received: " + tag);
      }
      // A layout added to the binding set needs a case here with its tag string and a matching
      // case in getLayoutId, spelled the same in both. Otherwise one direction of the lookup fails
      // while the other still works.
      case  com.gallania.amazing.R.layout.block_empty: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/block_empty_0".equals(tag)) {
          return new com.gallania.amazing.databinding.BlockEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for block_empty is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.block_game_rt: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/block_game_rt_0".equals(tag)) {
          return new com.gallania.amazing.databinding.BlockGameRtBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for block_game_rt is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.block_gold_footer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/block_gold_footer_0".equals(tag)) {
          return new com.gallania.amazing.databinding.BlockGoldFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for block_gold_footer is invalid. Received: " + tag);
      }
      // Block layouts are handled exactly like screens: one id, one tag and one binding class.
      // Nothing is cached, so each call builds a new BlockInviteBinding, even for the same view.
      case  com.gallania.amazing.R.layout.block_invite: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/block_invite_0".equals(tag)) {
          return new com.gallania.amazing.databinding.BlockInviteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for block_invite is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.block_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/block_rank_0".equals(tag)) {
          return new com.gallania.amazing.databinding.BlockRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for block_rank is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.block_redpackage_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/block_redpackage_header_0".equals(tag)) {
          return new com.gallania.amazing.databinding.BlockRedpackageHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for block_redpackage_header is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.block_send_footer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/block_send_footer_0".equals(tag)) {
          return new com.gallania.amazing.databinding.BlockSendFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for block_send_footer is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.block_send_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/block_send_header_0".equals(tag)) {
          return new com.gallania.amazing.databinding.BlockSendHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for block_send_header is invalid. Received: " + tag);
      }
      // The name dlg_blobalcfg appears in the resource constant, the tag literal and the binding
      // class name alike. Changing it in only one of those places breaks the match.
      case  com.gallania.amazing.R.layout.dlg_blobalcfg: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_blobalcfg_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgBlobalcfgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_blobalcfg is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_fail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_fail_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgFailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_fail is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_gift: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_gift_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgGiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_gift is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_grab_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_grab_item_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgGrabItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_grab_item is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_he_points: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_he_points_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgHePointsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_he_points is invalid. Received: " + tag);
      }
      // bindingComponent is handed to the constructor unchanged. This mapper neither reads it nor
      // checks it for null, so how null is handled rests with the binding class.
      case  com.gallania.amazing.R.layout.dlg_input: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_input_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_input is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_invitecode: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_invitecode_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgInvitecodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_invitecode is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_points_big_prize: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_points_big_prize_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgPointsBigPrizeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_points_big_prize is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_points_suc: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_points_suc_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgPointsSucBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_points_suc is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_redpackage: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_redpackage_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgRedpackageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_redpackage is invalid. Received: " + tag);
      }
      // dlg_redpackage, dlg_redpackage_change, dlg_redpackage_gold and dlg_redpackage_result each
      // have their own case and tag. The shared prefix means nothing to the lookup, which compares
      // whole strings only.
      case  com.gallania.amazing.R.layout.dlg_redpackage_change: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_redpackage_change_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgRedpackageChangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_redpackage_change is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_redpackage_gold: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_redpackage_gold_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgRedpackageGoldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_redpackage_gold is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_redpackage_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_redpackage_result_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgRedpackageResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_redpackage_result is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_sign_rt: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_sign_rt_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgSignRtBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_sign_rt is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_sign_suc: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_sign_suc_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgSignSucBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_sign_suc is invalid. Received: " + tag);
      }
      // A String tag that names another layout, such as layout/dlg_fail_0 paired with the
      // dlg_success id, passes the null check and fails equals. It then throws
      // IllegalArgumentException with that text in the message.
      case  com.gallania.amazing.R.layout.dlg_success: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_success_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_success is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_success_will_pro: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_success_will_pro_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgSuccessWillProBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_success_will_pro is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_tb_explain: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_tb_explain_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgTbExplainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_tb_explain is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_turn: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_turn_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgTurnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_turn is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_update: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_update_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgUpdateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_update is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_will_be: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_will_be_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgWillBeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_will_be is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.dlg_will_explain: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dlg_will_explain_0".equals(tag)) {
          return new com.gallania.amazing.databinding.DlgWillExplainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dlg_will_explain is invalid. Received: " + tag);
      }
      // The view passed in must still carry its original tag. Code that calls setTag on this root
      // for its own purposes replaces that tag, and this case would then throw.
      case  com.gallania.amazing.R.layout.item_address: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_address_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.item_banner: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_banner_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.item_charge_gold: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_charge_gold_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemChargeGoldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_charge_gold is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.item_help_pay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_help_pay_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemHelpPayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_help_pay is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.item_invite: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_invite_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemInviteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invite is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.item_msg: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_msg_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemMsgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.item_my_wawa_rt: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_my_wawa_rt_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemMyWawaRtBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_wawa_rt is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.item_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_order_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      // item_order_group and item_order_group_footer are separate cases with separate tags. A
      // footer view handed in with the group id throws rather than producing the group binding.
      case  com.gallania.amazing.R.layout.item_order_group: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_order_group_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemOrderGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_group is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.item_order_group_footer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_order_group_footer_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemOrderGroupFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_group_footer is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.item_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_rank_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
      }
      // item_recovery and a_recovery are distinct ids with distinct tag literals. The shared word
      // plays no part in the match.
      case  com.gallania.amazing.R.layout.item_recovery: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_recovery_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemRecoveryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recovery is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.item_redrecord: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_redrecord_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemRedrecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_redrecord is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.item_review: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_review_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
      }
      case  com.gallania.amazing.R.layout.item_wawa: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_wawa_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemWawaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wawa is invalid. Received: " + tag);
      }
      // This is the last case. A layout id outside this list, including the id of a layout with no
      // binding, leaves the switch and reaches the null return below.
      case  com.gallania.amazing.R.layout.item_wawa_status: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_wawa_status_0".equals(tag)) {
          return new com.gallania.amazing.databinding.ItemWawaStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wawa_status is invalid. Received: " + tag);
      }
    }
    // Null here signals an unknown layout id, not a bad view. A bad view never reaches this line,
    // because its case throws first.
    return binding;
  }

  /**
   * Multi-root overload. The view array is never read and null comes back for every layout id, so
   * none of the layouts listed above can be bound through this entry point.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id. It returns 0 when the tag is
   * null or is not one of the known strings. It switches on String.hashCode to jump to a candidate
   * and then confirms with equals, so a string that only shares a hash with a known tag is still
   * rejected.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found value for both a null tag and an unknown one, so callers cannot tell the
    // two apart. The null check comes first because calling hashCode on null would throw
    // NullPointerException.
    if(tag == null) {
      return 0;
    }
    // String.hashCode is defined by a fixed formula over the characters, so the case labels hold
    // on any runtime. Changing a tag literal also requires changing its case label to the new
    // literal's hash, or that tag falls through to 0.
    final int code = tag.hashCode();
    // Only one label can match and each block either returns or breaks, so the order of the labels
    // has no effect on the result.
    switch(code) {
      // Trace for layout/block_empty_0: the switch lands on the case whose body names that string,
      // equals succeeds, and block_empty's id is returned. Any other string reaching this label
      // fails equals, breaks out, and ends at the final return of 0.
      case -2008404505: {
        if(tag.equals("layout/block_empty_0")) {
          return com.gallania.amazing.R.layout.block_empty;
        }
        // break rather than return 0 keeps one exit for misses, so every path that does not match
        // ends at the single return at the bottom.
        break;
      }
      case -1504973536: {
        if(tag.equals("layout/dlg_will_explain_0")) {
          return com.gallania.amazing.R.layout.dlg_will_explain;
        }
        break;
      }
      case -1438294474: {
        if(tag.equals("layout/dlg_input_0")) {
          return com.gallania.amazing.R.layout.dlg_input;
        }
        break;
      }
      case -1345430492: {
        if(tag.equals("layout/item_rank_0")) {
          return com.gallania.amazing.R.layout.item_rank;
        }
        break;
      }
      case -1311496175: {
        if(tag.equals("layout/block_redpackage_header_0")) {
          return com.gallania.amazing.R.layout.block_redpackage_header;
        }
        break;
      }
      case -1265019796: {
        if(tag.equals("layout/item_redrecord_0")) {
          return com.gallania.amazing.R.layout.item_redrecord;
        }
        break;
      }
      // layout/a_personal_0 and layout/a_personal_rt_0 sit under different labels. Each is
      // confirmed by full equality, so neither can resolve to the other's layout.
      case -1255290028: {
        if(tag.equals("layout/a_personal_0")) {
          return com.gallania.amazing.R.layout.a_personal;
        }
        break;
      }
      case -1202026228: {
        if(tag.equals("layout/item_wawa_0")) {
          return com.gallania.amazing.R.layout.item_wawa;
        }
        break;
      }
      case -1083104407: {
        if(tag.equals("layout/a_recovery_0")) {
          return com.gallania.amazing.R.layout.a_recovery;
        }
        break;
      }
      case -1039328012: {
        if(tag.equals("layout/block_gold_footer_0")) {
          return com.gallania.amazing.R.layout.block_gold_footer;
        }
        break;
      }
      case -943881960: {
        if(tag.equals("layout/item_order_0")) {
          return com.gallania.amazing.R.layout.item_order;
        }
        break;
      }
      case -854959412: {
        if(tag.equals("layout/block_send_footer_0")) {
          return com.gallania.amazing.R.layout.block_send_footer;
        }
        break;
      }
      case -785573793: {
        if(tag.equals("layout/dlg_update_0")) {
          return com.gallania.amazing.R.layout.dlg_update;
        }
        break;
      }
      case -698697036: {
        if(tag.equals("layout/dlg_fail_0")) {
          return com.gallania.amazing.R.layout.dlg_fail;
        }
        break;
      }
      case -691063152: {
        if(tag.equals("layout/item_review_0")) {
          return com.gallania.amazing.R.layout.item_review;
        }
        break;
      }
      case -662761402: {
        if(tag.equals("layout/dlg_gift_0")) {
          return com.gallania.amazing.R.layout.dlg_gift;
        }
        break;
      }
      case -479399182: {
        if(tag.equals("layout/item_my_wawa_rt_0")) {
          return com.gallania.amazing.R.layout.item_my_wawa_rt;
        }
        break;
      }
      case -367833387: {
        if(tag.equals("layout/item_charge_gold_0")) {
          return com.gallania.amazing.R.layout.item_charge_gold;
        }
        break;
      }
      case -279148461: {
        if(tag.equals("layout/dlg_turn_0")) {
          return com.gallania.amazing.R.layout.dlg_turn;
        }
        break;
      }
      case -236460109: {
        if(tag.equals("layout/dlg_redpackage_result_0")) {
          return com.gallania.amazing.R.layout.dlg_redpackage_result;
        }
        break;
      }
      case -229122675: {
        if(tag.equals("layout/dlg_points_big_prize_0")) {
          return com.gallania.amazing.R.layout.dlg_points_big_prize;
        }
        break;
      }
      case -183506773: {
        if(tag.equals("layout/dlg_redpackage_0")) {
          return com.gallania.amazing.R.layout.dlg_redpackage;
        }
        break;
      }
      case -62897201: {
        if(tag.equals("layout/a_personal_rt_0")) {
          return com.gallania.amazing.R.layout.a_personal_rt;
        }
        break;
      }
      // layout/dlg_success_0 and layout/dlg_success_will_pro_0 share a prefix, but each is hashed
      // and compared as a whole. The longer one never resolves to the shorter one's layout.
      case 17414511: {
        if(tag.equals("layout/dlg_success_0")) {
          return com.gallania.amazing.R.layout.dlg_success;
        }
        break;
      }
      case 60382669: {
        if(tag.equals("layout/item_recovery_0")) {
          return com.gallania.amazing.R.layout.item_recovery;
        }
        break;
      }
      // This method and getDataBinder must agree. The string the a_login case there accepts is the
      // string that returns a_login here, so a view's tag can be turned into a layout id and that
      // id used to get its binding.
      case 109301335: {
        if(tag.equals("layout/a_login_0")) {
          return com.gallania.amazing.R.layout.a_login;
        }
        break;
      }
      case 136669589: {
        if(tag.equals("layout/dlg_sign_suc_0")) {
          return com.gallania.amazing.R.layout.dlg_sign_suc;
        }
        break;
      }
      case 142925104: {
        if(tag.equals("layout/dlg_sign_rt_0")) {
          return com.gallania.amazing.R.layout.dlg_sign_rt;
        }
        break;
      }
      case 201541121: {
        if(tag.equals("layout/item_invite_0")) {
          return com.gallania.amazing.R.layout.item_invite;
        }
        break;
      }
      case 380108616: {
        if(tag.equals("layout/dlg_blobalcfg_0")) {
          return com.gallania.amazing.R.layout.dlg_blobalcfg;
        }
        break;
      }
      case 433390078: {
        if(tag.equals("layout/item_address_0")) {
          return com.gallania.amazing.R.layout.item_address;
        }
        break;
      }
      case 499531340: {
        if(tag.equals("layout/dlg_invitecode_0")) {
          return com.gallania.amazing.R.layout.dlg_invitecode;
        }
        break;
      }
      case 671550972: {
        if(tag.equals("layout/dlg_tb_explain_0")) {
          return com.gallania.amazing.R.layout.dlg_tb_explain;
        }
        break;
      }
      case 769627042: {
        if(tag.equals("layout/item_help_pay_0")) {
          return com.gallania.amazing.R.layout.item_help_pay;
        }
        break;
      }
      case 784399241: {
        if(tag.equals("layout/block_game_rt_0")) {
          return com.gallania.amazing.R.layout.block_game_rt;
        }
        break;
      }
      case 790512402: {
        if(tag.equals("layout/dlg_grab_item_0")) {
          return com.gallania.amazing.R.layout.dlg_grab_item;
        }
        break;
      }
      case 807787665: {
        if(tag.equals("layout/dlg_he_points_0")) {
          return com.gallania.amazing.R.layout.dlg_he_points;
        }
        break;
      }
      case 988977044: {
        if(tag.equals("layout/block_rank_0")) {
          return com.gallania.amazing.R.layout.block_rank;
        }
        break;
      }
      // Prefixes a_, block_, dlg_ and item_ are mixed together because the blocks are ordered by
      // hash value, not by name. To find a layout, search the equals literals, not the labels.
      case 1104393004: {
        if(tag.equals("layout/a_review_0")) {
          return com.gallania.amazing.R.layout.a_review;
        }
        break;
      }
      case 1113108167: {
        if(tag.equals("layout/item_wawa_status_0")) {
          return com.gallania.amazing.R.layout.item_wawa_status;
        }
        break;
      }
      case 1143328507: {
        if(tag.equals("layout/dlg_points_suc_0")) {
          return com.gallania.amazing.R.layout.dlg_points_suc;
        }
        break;
      }
      case 1199436491: {
        if(tag.equals("layout/item_msg_0")) {
          return com.gallania.amazing.R.layout.item_msg;
        }
        break;
      }
      case 1217863798: {
        if(tag.equals("layout/dlg_redpackage_gold_0")) {
          return com.gallania.amazing.R.layout.dlg_redpackage_gold;
        }
        break;
      }
      case 1531746950: {
        if(tag.equals("layout/dlg_redpackage_change_0")) {
          return com.gallania.amazing.R.layout.dlg_redpackage_change;
        }
        break;
      }
      case 1587843580: {
        if(tag.equals("layout/dlg_will_be_0")) {
          return com.gallania.amazing.R.layout.dlg_will_be;
        }
        break;
      }
      case 1594254705: {
        if(tag.equals("layout/block_invite_0")) {
          return com.gallania.amazing.R.layout.block_invite;
        }
        break;
      }
      case 1656333769: {
        if(tag.equals("layout/a_address_edit_0")) {
          return com.gallania.amazing.R.layout.a_address_edit;
        }
        break;
      }
      case 1707118936: {
        if(tag.equals("layout/item_order_group_0")) {
          return com.gallania.amazing.R.layout.item_order_group;
        }
        break;
      }
      // block_send_header and block_send_footer have separate labels and literals. Neither tag
      // resolves to the other layout, even though the names differ in one word.
      case 1929974590: {
        if(tag.equals("layout/block_send_header_0")) {
          return com.gallania.amazing.R.layout.block_send_header;
        }
        break;
      }
      case 1958375954: {
        if(tag.equals("layout/dlg_success_will_pro_0")) {
          return com.gallania.amazing.R.layout.dlg_success_will_pro;
        }
        break;
      }
      case 2009274724: {
        if(tag.equals("layout/item_banner_0")) {
          return com.gallania.amazing.R.layout.item_banner;
        }
        break;
      }
      // Final label. A tag that passes no equals check in any block, such as
      // layout/item_order_group_footer_1, ends at the return below.
      case 2137069668: {
        if(tag.equals("layout/item_order_group_footer_0")) {
          return com.gallania.amazing.R.layout.item_order_group_footer;
        }
        break;
      }
    }
    // Also reached for the empty string. Its hash is 0, which matches none of the labels above, so
    // it resolves to 0 like any unknown tag.
    return 0;
  }

  /**
   * Turns a binding-variable id into its name by using the id as an index into
   * InnerBrLookup.sKeys, so each id and its array position must stay in step.
   */
  @Override
  public String convertBrIdToString(int id) {
    // With 38 names, the valid ids run from 0 to 37. Id 0 gives _all, id 1 gives address and id 37
    // gives willNum, while -1 or 38 return null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holder class. Java initialises it, and so builds sKeys, only on first use, which in this code
   * is the first call to convertBrIdToString that passes the bounds check.
   */
  private static class InnerBrLookup {
    /**
     * Names are sorted in ascending character order, with _all first because the underscore sorts
     * before lowercase letters. The index is the id, so inserting a name shifts every later id by
     * one and changes what convertBrIdToString returns for it.
     */
    static String[] sKeys = new String[]{
      "_all",
      "address",
      "allPrice",
      "banner",
      "btnString",
      "check",
      "code",
      "dlgFailMsgTitle",
      "dlgMsgTitle",
      "enable",
      "explain",
      "gold",
      "img",
      "itemPrice",
      "loading",
      "loadingStr",
      "location",
      "msg",
      "pay",
      "play",
      "progress",
      "refreshing",
      "roomInfo",
      "shopInfo",
      "showPinBallStartView",
      "showStartView",
      "showTbStartView",
      "start",
      "time",
      "title",
      "total",
      "totalPrice",
      "user",
      "userinfo",
      "viewModel",
      "vip",
      "will",
      "willNum"};
  }
}
