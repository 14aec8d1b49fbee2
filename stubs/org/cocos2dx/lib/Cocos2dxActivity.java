// Stand-in for cocos2d-x's Java library (served by no registry here): the engine's base activity.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
