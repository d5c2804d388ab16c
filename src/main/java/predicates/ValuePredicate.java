package predicates;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

/** R8's name for RxJava's AppendOnlyLinkedArrayList.NonThrowingPredicate. */
public interface ValuePredicate extends AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
}
