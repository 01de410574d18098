/*
 * Node that mirrors its activation into its owner's state: activate copies value and sets
 * attached, and deactivate clears attached. isActive walks up parent links until it reaches an
 * owner whose state is a TerminalState.
 */
package unnamed;

public final class LinkedStateNode extends StateNode {
    public LinkedStateNode(StateGraph graph, StateKey key) {
        super(graph, key);
    }

    @Override
    public final void activate() {
        active = true;
        StateOwner targetNode = (StateOwner) owner;
        targetNode.getState().value = value;
        targetNode.getState().attached = true;
    }

    @Override
    public final void deactivate() {
        active = false;
        ((StateOwner) owner).getState().attached = false;
    }

    public final boolean isActive() {
        StateOwner targetNode = (StateOwner) owner;
        NodeState targetState = targetNode.getState();

        // A terminal owner state counts as active; otherwise the parent must exist and itself be
        // active, checked recursively.
        if (!(targetState instanceof TerminalState)) {
            LinkedStateNode parentNode = (LinkedStateNode) parent;
            if (parentNode == null || !parentNode.isActive()) {
                return false;
            }
        }
        return true;
    }
}
