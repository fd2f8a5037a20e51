/*
 * Singly linked first-in first-out queue: enqueue appends at rear and dequeue takes from front.
 * When dequeue empties the list, rear is reset too, so the next enqueue sets front again. Dequeue
 * on an empty queue returns null, the same as a stored null.
 */
package com.obbedex.google.utils;

/** A first-in first-out queue; front is null when it is empty. */
public class QueueLinked {

    public static class Node {
        public final Object data;
        Node next;

        Node(Object data) {
            this.data = data;
        }
    }

    public Node front;
    private Node rear;

    public void enqueue(Object data) {
        Node node = new Node(data);
        if (rear == null) {
            front = node;
        } else {
            rear.next = node;
        }
        rear = node;
    }

    public Object dequeue() {
        if (front == null) {
            return null;
        }
        Object data = front.data;
        front = front.next;
        if (front == null) {
            rear = null;
        }
        return data;
    }
}
