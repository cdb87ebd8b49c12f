/*
 * Connects the JoinMatch screen's views to its fields: toolbar parts, texts for title, balance,
 * fees, message, remaining slots and description, three game-type radio buttons in their group, an
 * action button and four text inputs. unbind nulls every field set here. Because the target is
 * dropped, a second unbind throws. The one-argument form searches the decor view, so
 * setContentView must come first.
 */
package in.game.shooterss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JoinMatch_ViewBinding implements Unbinder {
  private JoinMatch target;

  @UiThread
  public JoinMatch_ViewBinding(JoinMatch target) {
    // The decor view holds the content layout, so all listed ids are searched from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinMatch_ViewBinding(JoinMatch target, View source) {
    this.target = target;

    // Every lookup throws, naming the field, when the id is missing or the view has another type,
    // so a layout without any of these views fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarbackarrow = Utils.findRequiredViewAsType(source, R.id.toolbarbackarrow, "field 'toolbarbackarrow'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.entryFee = Utils.findRequiredViewAsType(source, R.id.entryFee, "field 'entryFee'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // The solo, duo and squad ids are bound to fields with a RadioButton suffix; the group holding
    // them is bound separately below.
    target.soloRadioButton = Utils.findRequiredViewAsType(source, R.id.solo, "field 'soloRadioButton'", RadioButton.class);
    target.duoRadioButton = Utils.findRequiredViewAsType(source, R.id.duo, "field 'duoRadioButton'", RadioButton.class);
    target.squadRadioButton = Utils.findRequiredViewAsType(source, R.id.squad, "field 'squadRadioButton'", RadioButton.class);
    // The id and the field share the spelling remainingSolts, so both must change together.
    target.remainingSolts = Utils.findRequiredViewAsType(source, R.id.remainingSolts, "field 'remainingSolts'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", Button.class);
    target.teamEntryFee = Utils.findRequiredViewAsType(source, R.id.teamEntryFee, "field 'teamEntryFee'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.gameTypesGroup = Utils.findRequiredViewAsType(source, R.id.gameTypesGroup, "field 'gameTypesGroup'", RadioGroup.class);
    // Four inputs bound by consecutive ids; the field names follow the ids one to one.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'editText2'", EditText.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.editText3, "field 'editText3'", EditText.class);
    target.editText4 = Utils.findRequiredViewAsType(source, R.id.editText4, "field 'editText4'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinMatch target = this.target;
    // Guards against a second unbind, which works because target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field bound in the constructor, so the screen no longer holds its views after
    // unbind.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarbackarrow = null;
    target.title = null;
    target.balance = null;
    target.entryFee = null;
    target.message = null;
    target.soloRadioButton = null;
    target.duoRadioButton = null;
    target.squadRadioButton = null;
    target.remainingSolts = null;
    target.action = null;
    target.teamEntryFee = null;
    target.description = null;
    target.gameTypesGroup = null;
    target.editText = null;
    target.editText2 = null;
    target.editText3 = null;
    target.editText4 = null;
  }
}
