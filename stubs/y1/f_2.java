// Stand-in for the shrunk ComposeUiNode companion (y1.f_2.a_2): the real node constructor and setters (Java, as ComposeUiNode is @PublishedApi)
package y1;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface f_2 {
    final class a_2 {
        public static final Function0<?> b_4 = ComposeUiNode.Companion.getConstructor();
        public static final Function2<?, ?, ?> f_4 = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2<?, ?, ?> e_4 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        public static final Function2<?, ?, ?> i = ComposeUiNode.Companion.getSetCompositeKeyHash();
        public static final Function2<?, ?, ?> setModifier = ComposeUiNode.Companion.getSetModifier();
    }
}
